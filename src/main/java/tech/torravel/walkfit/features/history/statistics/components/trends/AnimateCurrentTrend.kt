/*
 * Suspends while one animatable moves to the current value at the given index, scaled by maxValue,
 * until it settles or is cancelled.
 */
package tech.torravel.walkfit.features.history.statistics.components.trends

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import tech.torravel.walkfit.features.history.statistics.ui.insights.model.InsightsItem

internal suspend fun animateCurrentTrend(
    animatable: Animatable<Float, AnimationVector1D>,
    trends: InsightsItem.Trends,
    index: Int,
    maxValue: Float
) {
    // For example, 5000 with maxValue 10000 targets 0.5, and a maxValue of 0 gives Infinity, or
    // NaN when the value is also 0.
    val targetVal = trends.current[index].toFloat() / maxValue
    animatable.animateTo(targetVal)
}
