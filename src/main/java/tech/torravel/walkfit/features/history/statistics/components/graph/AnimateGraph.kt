/*
 * Starts every graph sub-animation at the same time, each in its own coroutine launched on the
 * receiver scope: the previous and next goal animations, and each item's value progress, value
 * color and goal progress. The show animation then runs in the caller's coroutine. Its result is
 * returned without waiting for the launched jobs, which belong to the receiver scope and may still
 * be running.
 */
package tech.torravel.walkfit.features.history.statistics.components.graph

import androidx.compose.animation.core.AnimationResult
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.animateGraph(
    targetValue: Float,
    target: AnimateToTarget,
    animator: GraphAnimator,
): AnimationResult<Float, AnimationVector1D> = animator.apply {
    launch {
        animatePrevGoal(
            animator = this@apply,
            target = target,
        )
    }
    launch {
        animateNextGoal(
            animator = this@apply,
            target = target,
        )
    }
    // Items and targets are paired by position, so target.itemTargets needs an entry at every
    // index of items.
    items.forEachIndexed { index, item ->
        val targetItem = target.itemTargets[index]
        launch {
            animateValueProgress(
                animItem = item,
                targetItem = targetItem,
            )
        }
        launch {
            animateValueColor(
                animItem = item,
                targetItem = targetItem,
            )
        }
        launch {
            animateGoalProgress(
                animItem = item,
                targetItem = targetItem,
            )
        }
    }
}.showAnimator.animateTo(
    targetValue = targetValue,
)
