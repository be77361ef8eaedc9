/*
 * Presents a flow of stored daily goal row lists as a flow of domain goal lists by collecting the
 * upstream through DailyGoalsByPeriodCollector, which converts every list it receives.
 */
package tech.torravel.walkfit.data.history.daily_goals.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.data.history.daily_goals.db.daily_goal.HistoryDailyGoalEntity
import tech.torravel.walkfit.models.history.daily_goals.HistoryDailyGoal

class DailyGoalsByPeriodFlow(
    private val upstream: Flow<List<HistoryDailyGoalEntity>>
) : Flow<List<HistoryDailyGoal>> {
    /**
     * Each call collects the upstream anew, and the conversion runs in the caller's coroutine.
     */
    override suspend fun collect(collector: FlowCollector<List<HistoryDailyGoal>>) {
        upstream.collect(DailyGoalsByPeriodCollector(collector))
    }
}
