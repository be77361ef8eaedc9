/*
 * Animates one graph item's value color toward the matching target item's color, suspending while
 * it runs.
 */
package tech.torravel.walkfit.features.history.statistics.components.graph

internal suspend fun animateValueColor(
    animItem: GraphAnimator.AnimGraphItem,
    targetItem: AnimateToTarget.TargetAnimGraphItem,
) = animItem.valueColor.animateTo(
    targetValue = targetItem.valueColor,
)
