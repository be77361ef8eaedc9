/*
 * Bundles graph animation targets: each item's value progress, goal progress and color, plus goal
 * targets for the items before and after.
 */
package tech.torravel.walkfit.features.statistics.components.graph

import androidx.compose.ui.graphics.Color

internal data class AnimateToTarget(
    val itemTargets: List<TargetAnimGraphItem>,
    val prevItemGoalTarget: Float,
    val nextItemGoalTarget: Float,
) {
    data class TargetAnimGraphItem(
        val valueProgress: Float,
        val goalProgress: Float,
        val valueColor: Color,
    )
}
