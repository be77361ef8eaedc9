/*
 * Adapts a downstream collector of ProgressHistoryDailyGoal lists so it can receive lists of
 * database view rows, converting each list on emit.
 */
package tech.torravel.walkfit.data.history.daily_goals.repository

import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.data.history.daily_goals.db.daily_goal.ProgressHistoryDailyGoalDatabaseView
import tech.torravel.walkfit.data.history.daily_goals.mappers.toProgressHistoryDailyGoal
import tech.torravel.walkfit.models.history.daily_goals.ProgressHistoryDailyGoal

class ProgressDailyGoalsMapItemsCollector<T>(
    private val downstream: FlowCollector<List<ProgressHistoryDailyGoal>>
) : FlowCollector<T> {
    /**
     * T is unconstrained, and each value is cast to a list of view rows, so the source must emit
     * exactly that type.
     */
    override suspend fun emit(value: T) {
        // Each emitted database list is mapped item by item before being passed downstream
        downstream.emit(
            (value as List<ProgressHistoryDailyGoalDatabaseView>).map { it.toProgressHistoryDailyGoal() }
        )
    }
}
