/*
 * Declares a non-suspending lookup returning a Flow of untyped values for one LocalDate.
 */
package tech.torravel.walkfit.domain.history.daily_goals.interactors.splits

import java.time.LocalDate
import kotlinx.coroutines.flow.Flow

interface GetHistoryDailyGoalTimeSplitsByDateFlowInteractor {
    fun getTimeSplitsByDateFlow(date: LocalDate): Flow<*>
}
