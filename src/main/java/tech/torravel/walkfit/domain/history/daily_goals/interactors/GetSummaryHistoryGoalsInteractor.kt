/*
 * Contract for observing SummaryHistoryGoal lists over a date range at a chosen SummaryPeriod.
 */
package tech.torravel.walkfit.domain.history.daily_goals.interactors

import java.time.LocalDate
import kotlinx.coroutines.flow.Flow
import tech.torravel.walkfit.models.history.daily_goals.SummaryHistoryGoal

@Suppress("unused")
interface GetSummaryHistoryGoalsInteractor {
    /**
     * There are only two granularities, so adding a constant forces every exhaustive when
     * expression over SummaryPeriod to handle it.
     */
    enum class SummaryPeriod {
        Day,
        Month
    }

    fun getSummaryGoals(fromDate: LocalDate, toDate: LocalDate, period: SummaryPeriod): Flow<List<SummaryHistoryGoal>>
}
