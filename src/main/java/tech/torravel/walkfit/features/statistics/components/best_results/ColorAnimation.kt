/*
 * Moves one entry's color animation to the highlight or base color.
 */
package tech.torravel.walkfit.features.statistics.components.best_results

import androidx.compose.ui.graphics.Color
import tech.torravel.walkfit.features.statistics.ui.insights.model.InsightsItem

internal suspend fun ColorAnimation(
    animation     : Animation,
    data          : InsightsItem.BestResults.PeriodData,
    highlightColor: Color,
    baseColor     : Color
) {
    // Selected entries go to highlightColor, others to baseColor; the call suspends until the
    // animation ends or is cancelled.
    animation.color.animateTo(targetValue = highlightColor.takeIf { data.isSelected } ?: baseColor)
}
