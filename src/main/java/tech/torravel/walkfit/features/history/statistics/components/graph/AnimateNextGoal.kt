/*
 * Animates the next item's goal animator toward target's next-goal value, suspending while it
 * runs.
 */
package tech.torravel.walkfit.features.history.statistics.components.graph

internal suspend fun animateNextGoal(
    animator: GraphAnimator,
    target: AnimateToTarget,
) = animator.nextItemGoalAnimator.animateTo(
    targetValue = target.nextItemGoalTarget,
)
