/*
 * Groups the targets a graph animation moves toward: one entry per item plus goal progress for the
 * previous and next items.
 */
package tech.torravel.walkfit.features.history.statistics.components.graph

import androidx.compose.ui.graphics.Color

private data class AnimateToTarget(
    val itemTargets: List<TargetAnimGraphItem>,
    val prevItemGoalTarget: Float,
    val nextItemGoalTarget: Float
) {
    /**
     * Per-item target holding value and goal as progress fractions and the value's color.
     */
    data class TargetAnimGraphItem(val valueProgress: Float, val goalProgress: Float, val valueColor: Color)
}
