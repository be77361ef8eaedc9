/*
 * Wraps a flow of progress database view lists and exposes it as a flow of
 * ProgressHistoryDailyGoal lists, with DailyGoalsFlowCollector doing the per-list conversion.
 */
package tech.torravel.walkfit.data.history.daily_goals.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.data.history.daily_goals.db.daily_goal.ProgressHistoryDailyGoalDatabaseView
import tech.torravel.walkfit.models.history.daily_goals.ProgressHistoryDailyGoal

class DailyGoalsFlow(
    private val upstream: Flow<List<ProgressHistoryDailyGoalDatabaseView>>
) : Flow<List<ProgressHistoryDailyGoal>> {
    /**
     * Each call starts a fresh upstream collection, and items arrive in upstream order without
     * buffering.
     */
    override suspend fun collect(collector: FlowCollector<List<ProgressHistoryDailyGoal>>) {
        upstream.collect(DailyGoalsFlowCollector(collector))
    }
}
