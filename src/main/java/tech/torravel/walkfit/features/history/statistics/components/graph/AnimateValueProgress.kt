/*
 * Animates one graph item's value progress toward the matching target item's value progress,
 * suspending while it runs.
 */
package tech.torravel.walkfit.features.history.statistics.components.graph

internal suspend fun animateValueProgress(
    animItem: GraphAnimator.AnimGraphItem,
    targetItem: AnimateToTarget.TargetAnimGraphItem,
) = animItem.valueProgress.animateTo(
    targetValue = targetItem.valueProgress,
)
