/*
 * Suspends while one animatable moves to the previous-period value at the index, divided by
 * maxValue, just as the current-trend function does.
 */
package tech.torravel.walkfit.features.history.statistics.components.trends

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import tech.torravel.walkfit.features.history.statistics.ui.insights.model.InsightsItem

internal suspend fun animatePreviousTrend(
    animatable: Animatable<Float, AnimationVector1D>,
    trends: InsightsItem.Trends,
    index: Int,
    maxValue: Float
) {
    // For example, 3000 with maxValue 12000 targets 0.25, and a maxValue of 0 yields Infinity, or
    // NaN when the value is also 0.
    val targetVal = trends.previous[index].toFloat() / maxValue
    animatable.animateTo(targetVal)
}
