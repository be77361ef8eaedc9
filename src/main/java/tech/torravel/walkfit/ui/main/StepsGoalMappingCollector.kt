/*
 * Adapts an Int? collector so it can collect a flow of daily goals.
 */
package tech.torravel.walkfit.ui.main

import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.models.history.daily_goals.ProgressHistoryDailyGoal

class StepsGoalMappingCollector(
    private val collector: FlowCollector<Int?>,
) : FlowCollector<ProgressHistoryDailyGoal?> {

    override suspend fun emit(value: ProgressHistoryDailyGoal?) {
        // A null goal is passed on as null, not skipped.
        collector.emit(value?.stepsGoal)
    }
}
