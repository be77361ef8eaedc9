/*
 * Animates one graph item's goal progress toward the matching target item's goal progress,
 * suspending while it runs.
 */
package tech.torravel.walkfit.features.history.statistics.components.graph

internal suspend fun animateGoalProgress(
    animItem: GraphAnimator.AnimGraphItem,
    targetItem: AnimateToTarget.TargetAnimGraphItem,
) = animItem.goalProgress.animateTo(
    targetValue = targetItem.goalProgress,
)
