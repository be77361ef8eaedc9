/*
 * Builds the starting Animation for each best-results period, shaped as a three-argument function
 * so it can be passed where a per-item mapper is expected.
 */
package tech.torravel.walkfit.features.history.statistics.components.best_results

import androidx.annotation.ColorLong
import tech.torravel.walkfit.features.history.statistics.ui.insights.model.InsightsItem

private class ResultAnimationFactory(
    private val results: InsightsItem.BestResults,
    @ColorLong private val activeColor: Long,
    @ColorLong private val inactiveColor: Long
) : (Any, Int, InsightsItem.BestResults.PeriodData) -> Animation {
    /**
     * Only the period data is read; progress starts at p3.value over results.minValue, so 120 over
     * 60 gives 2.0, and selected periods start in activeColor.
     */
    override fun invoke(
        p1: Any,
        p2: Int,
        p3: InsightsItem.BestResults.PeriodData
    ): Animation = Animation(
        value = p3.value,
        goal = results.minValue,
        color = if (p3.isSelected) activeColor else inactiveColor
    )
}
