/*
 * Copies the four goal-achieved day counts from a projection into a HistoryGoalDaysAchievedStats
 * model and emits one model to the downstream collector for each projection received.
 */
package tech.torravel.walkfit.data.history.daily_goals.repository

import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.data.history.daily_goals.db.stats.GoalDaysAchievedStatsProjection
import tech.torravel.walkfit.models.history.daily_goals.HistoryGoalDaysAchievedStats

class GoalsAchievedStatsCollector<T : GoalDaysAchievedStatsProjection>(
    private val downstream: FlowCollector<HistoryGoalDaysAchievedStats>
) : FlowCollector<T> {
    /**
     * The counts are copied field for field with no conversion or checks, so any null or zero
     * value the projection holds reaches the model unchanged.
     */
    override suspend fun emit(value: T) {
        downstream.emit(
            HistoryGoalDaysAchievedStats(
                stepsGoalDaysAchieved = value.stepsGoalDaysAchieved,
                caloriesGoalDaysAchieved = value.caloriesGoalDaysAchieved,
                distanceGoalDaysAchieved = value.distanceGoalDaysAchieved,
                timeGoalDaysAchieved = value.timeGoalDaysAchieved
            )
        )
    }
}
