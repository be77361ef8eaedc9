/*
 * Maps each nullable database view to a nullable progress model with toProgressHistoryDailyGoal
 * and passes the result to the wrapped collector.
 */
package tech.torravel.walkfit.data.history.daily_goals.repository

import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.data.history.daily_goals.db.daily_goal.ProgressHistoryDailyGoalDatabaseView
import tech.torravel.walkfit.data.history.daily_goals.mappers.toProgressHistoryDailyGoal
import tech.torravel.walkfit.models.history.daily_goals.ProgressHistoryDailyGoal

/**
 * Коллектор для преобразования Flow<[ProgressHistoryDailyGoalDatabaseView]?> в Flow<[ProgressHistoryDailyGoal]?>.
 */
internal class ProgressDailyGoalCollector(
    private val collector: FlowCollector<ProgressHistoryDailyGoal?>,
) : FlowCollector<ProgressHistoryDailyGoalDatabaseView?> {

    override suspend fun emit(value: ProgressHistoryDailyGoalDatabaseView?) {
        // A null view is emitted as null rather than skipped, so every upstream value still
        // produces exactly one downstream value.
        val model = value?.toProgressHistoryDailyGoal()
        collector.emit(model)
    }
}
