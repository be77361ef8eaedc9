/*
 * Declares a non-suspending lookup returning a Flow of untyped values for the given LocalDate.
 */
package tech.torravel.walkfit.domain.history.daily_goals.interactors.splits

import java.time.LocalDate
import kotlinx.coroutines.flow.Flow

interface GetPreviousAverageHistoryDailyGoalTimeSplitsFlowInteractor {
    fun getPreviousAverageTimeSplitsFlow(date: LocalDate): Flow<*>
}
