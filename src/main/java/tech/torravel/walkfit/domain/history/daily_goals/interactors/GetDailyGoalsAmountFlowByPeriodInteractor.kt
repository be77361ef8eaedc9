/*
 * Contract returning a Flow of Int for a date range and an optional page.
 */
package tech.torravel.walkfit.domain.history.daily_goals.interactors

import java.time.LocalDate
import kotlinx.coroutines.flow.Flow

interface GetDailyGoalsAmountFlowByPeriodInteractor {
    /**
     * Invoke lacks the operator modifier, so callers must write .invoke(...) rather than use call
     * syntax.
     */
    fun invoke(start: LocalDate, end: LocalDate, page: Int?): Flow<Int>
}
