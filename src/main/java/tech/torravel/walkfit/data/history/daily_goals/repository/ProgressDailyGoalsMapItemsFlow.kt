/*
 * Wraps a flow of database view lists into a flow of ProgressHistoryDailyGoal lists, and nothing
 * runs until collect is called.
 */
package tech.torravel.walkfit.data.history.daily_goals.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.data.history.daily_goals.db.daily_goal.ProgressHistoryDailyGoalDatabaseView
import tech.torravel.walkfit.models.history.daily_goals.ProgressHistoryDailyGoal

class ProgressDailyGoalsMapItemsFlow(
    private val source: Flow<List<ProgressHistoryDailyGoalDatabaseView>>
) : Flow<List<ProgressHistoryDailyGoal>> {
    override suspend fun collect(
        collector: FlowCollector<List<ProgressHistoryDailyGoal>>
    ) {
        // Each collect call starts a new collection of source through a fresh mapping collector.
        source.collect(ProgressDailyGoalsMapItemsCollector(collector))
    }
}
