/*
 * Contract for observing lists of ProgressHistoryDailyGoal between two dates.
 */
package tech.torravel.walkfit.domain.history.daily_goals.interactors

import java.time.LocalDate
import kotlinx.coroutines.flow.Flow
import tech.torravel.walkfit.models.history.daily_goals.ProgressHistoryDailyGoal

interface GetProgressDailyGoalsByPeriodInteractor {
    /**
     * Operator invoke allows call syntax, and by its type the emitted list may be empty but never
     * null.
     */
    operator fun invoke(start: LocalDate, end: LocalDate): Flow<List<ProgressHistoryDailyGoal>>
}
