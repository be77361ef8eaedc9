/*
 * Adapts a flow of goal-achieved statistics projections into a flow of
 * HistoryGoalDaysAchievedStats by collecting the upstream through GoalsAchievedStatsCollector.
 */
package tech.torravel.walkfit.data.history.daily_goals.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.data.history.daily_goals.db.stats.GoalDaysAchievedStatsProjection
import tech.torravel.walkfit.models.history.daily_goals.HistoryGoalDaysAchievedStats

class GoalsAchievedStatsFlow(
    private val upstream: Flow<GoalDaysAchievedStatsProjection>
) : Flow<HistoryGoalDaysAchievedStats> {
    /**
     * Each call to collect collects the upstream again, and every projection is converted in the
     * caller's coroutine.
     */
    override suspend fun collect(collector: FlowCollector<HistoryGoalDaysAchievedStats>) {
        upstream.collect(GoalsAchievedStatsCollector(collector))
    }
}
