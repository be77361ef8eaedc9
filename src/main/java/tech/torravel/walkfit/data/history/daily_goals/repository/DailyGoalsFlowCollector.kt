/*
 * Forwards each list of progress database views downstream after converting every element with
 * toProgressHistoryDailyGoal, giving one downstream emission for each upstream list.
 */
package tech.torravel.walkfit.data.history.daily_goals.repository

import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.data.history.daily_goals.db.daily_goal.ProgressHistoryDailyGoalDatabaseView
import tech.torravel.walkfit.data.history.daily_goals.mappers.toProgressHistoryDailyGoal
import tech.torravel.walkfit.models.history.daily_goals.ProgressHistoryDailyGoal

class DailyGoalsFlowCollector<T : List<ProgressHistoryDailyGoalDatabaseView>>(
    private val downstream: FlowCollector<List<ProgressHistoryDailyGoal>>
) : FlowCollector<T> {
    /**
     * The list keeps its element order and length. An empty list is forwarded as empty rather than
     * skipped, so observers still see an update when no rows match.
     */
    override suspend fun emit(value: T) {
        downstream.emit(value.map { it.toProgressHistoryDailyGoal() })
    }
}
