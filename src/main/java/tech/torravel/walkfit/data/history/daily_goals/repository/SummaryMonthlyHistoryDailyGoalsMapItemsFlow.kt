/*
 * Exposes a flow of monthly summary projection lists as a flow of SummaryMonthlyHistoryDailyGoal
 * lists, mapping each list as it passes through.
 */
package tech.torravel.walkfit.data.history.daily_goals.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.data.history.daily_goals.db.daily_goal.SummaryMonthlyHistoryDailyGoalProjection
import tech.torravel.walkfit.models.history.daily_goals.SummaryMonthlyHistoryDailyGoal

class SummaryMonthlyHistoryDailyGoalsMapItemsFlow(
    private val source: Flow<List<SummaryMonthlyHistoryDailyGoalProjection>>
) : Flow<List<SummaryMonthlyHistoryDailyGoal>> {
    override suspend fun collect(
        collector: FlowCollector<List<SummaryMonthlyHistoryDailyGoal>>
    ) {
        // Collection is cold, so each collector triggers its own collection of source.
        source.collect(SummaryMonthlyHistoryDailyGoalsMapItemsCollector(collector))
    }
}
