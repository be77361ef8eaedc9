/*
 * Animates the daily goal info's visibility animatable to 1 when it is visible, otherwise to 0.
 */
package tech.torravel.walkfit.features.statistics.components.graph

import tech.torravel.walkfit.features.statistics.models.StatisticsDailyGoalInfo

internal class PopulateGraphFadeLambda(
    private val v: StatisticsDailyGoalInfo,
) {
    suspend fun invoke() {
        v.visibilityAnimatable.animateTo(if (v.isVisible) 1.0f else 0.0f)
    }
}
