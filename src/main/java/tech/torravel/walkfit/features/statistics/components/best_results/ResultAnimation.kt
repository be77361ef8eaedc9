/*
 * Moves one entry's bar fraction toward its value scaled by maxValue.
 */
package tech.torravel.walkfit.features.statistics.components.best_results

import tech.torravel.walkfit.features.statistics.ui.insights.model.InsightsItem

internal suspend fun ResultAnimation(
    animation: Animation,
    data     : InsightsItem.BestResults.PeriodData,
    maxValue : Float
) {
    // A value of 450 with maxValue 900 animates toward 0.5; the call suspends until done.
    animation.result.animateTo(targetValue = data.value / maxValue)
}
