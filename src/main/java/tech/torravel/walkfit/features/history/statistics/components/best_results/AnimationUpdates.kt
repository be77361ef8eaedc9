/*
 * Suspending helpers move an existing Animation toward new targets, one for progress and one for
 * color. Each call suspends until its animation finishes or is cancelled, so animating both at
 * once needs separate coroutines.
 */
package tech.torravel.walkfit.features.history.statistics.components.best_results

import androidx.annotation.ColorLong
import androidx.compose.ui.graphics.Color
import tech.torravel.walkfit.features.history.statistics.ui.insights.model.InsightsItem

private suspend fun animateResult(
    animation: Animation,
    data: InsightsItem.BestResults.PeriodData,
    goal: Float
) {
    // Uses the same value-over-goal ratio as the starting state, so 45 over 90 animates to 0.5.
    val targetProgress = data.value / goal
    animation.result.animateTo(targetProgress)
}

private suspend fun animateColor(
    animation: Animation,
    data: InsightsItem.BestResults.PeriodData,
    @ColorLong activeColor: Long,
    @ColorLong inactiveColor: Long
) {
    // Selected periods target activeColor and all others inactiveColor.
    val targetColor = Color(
        (if (data.isSelected) activeColor
        else inactiveColor).toULong()
    )
    animation.color.animateTo(targetColor)
}
