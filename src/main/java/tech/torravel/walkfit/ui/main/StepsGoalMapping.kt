/*
 * Forwards each daily goal's stepsGoal to the receiving collector, emitting null whenever the goal
 * is null.
 */
package tech.torravel.walkfit.ui.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.models.history.daily_goals.ProgressHistoryDailyGoal

internal suspend fun FlowCollector<Int?>.collectStepsGoals(
    flow: Flow<ProgressHistoryDailyGoal?>,
) {
    flow.collect(StepsGoalMappingCollector(this))
}
