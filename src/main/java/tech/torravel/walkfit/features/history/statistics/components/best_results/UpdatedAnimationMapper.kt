/*
 * Maps each period to an Animation, reusing the existing one at the same index so its running
 * state carries over when results change.
 */
package tech.torravel.walkfit.features.history.statistics.components.best_results

import androidx.annotation.ColorLong
import kotlinx.collections.immutable.PersistentList
import tech.torravel.walkfit.features.history.statistics.ui.insights.model.InsightsItem

private class UpdatedAnimationMapper(
    private val animations: PersistentList<Animation>,
    private val results: InsightsItem.BestResults,
    @ColorLong private val defaultColor: Long
) : (Any?, Int, InsightsItem.BestResults.PeriodData) -> Animation {
    /**
     * getOrNull gives null past the list end, such as index 5 in a five-item list, so such periods
     * get a fresh Animation at zero progress in defaultColor.
     */
    override fun invoke(
        p1: Any?,
        p2: Int,
        p3: InsightsItem.BestResults.PeriodData
    ): Animation = animations.getOrNull(p2) ?: Animation(
        value = .0f,
        goal = results.minValue,
        color = defaultColor
    )
}
