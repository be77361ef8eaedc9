/*
 * Animates the previous item's goal animator toward target's previous-goal value, suspending while
 * it runs.
 */
package tech.torravel.walkfit.features.history.statistics.components.graph

internal suspend fun animatePrevGoal(
    animator: GraphAnimator,
    target: AnimateToTarget,
) = animator.prevItemGoalAnimator.animateTo(
    targetValue = target.prevItemGoalTarget,
)
