/*
 * Animates the daily goal info's goal animatable from its current value to its goal.
 */
package tech.torravel.walkfit.features.statistics.components.graph

import tech.torravel.walkfit.features.statistics.models.StatisticsDailyGoalInfo

internal class PopulateGraphStartLambda(
    private val v: StatisticsDailyGoalInfo,
) {
    suspend fun invoke() {
        v.goalAnimatable.animateTo(v.goal)
    }
}
