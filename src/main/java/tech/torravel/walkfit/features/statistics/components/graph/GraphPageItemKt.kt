/*
 * Runs a graph's animations and turns taps and drags into item selection. animateGraph starts one
 * coroutine for each goal animator and three for each item, then suspends only until the show
 * animator reaches the graph height. Both gesture detectors keep only enabled items and pick the
 * one under the pointer's x position. They store it in the shared selected state unless it is
 * already in selectedItems.
 */
package tech.torravel.walkfit.features.statistics.components.graph

import androidx.compose.animation.core.AnimationResult
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.collections.immutable.PersistentList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private suspend fun CoroutineScope.animateGraph(
    animator: GraphAnimator,
    graphHeight: Float,
    newValue: AnimateToTarget,
): AnimationResult<Float, AnimationVector1D> {
    launch {
        animator.prevItemGoalAnimator.animateTo(newValue.prevItemGoalTarget)
    }
    launch {
        animator.nextItemGoalAnimator.animateTo(newValue.nextItemGoalTarget)
    }
    // Targets are matched to animators by index, so itemTargets needs at least as many entries as
    // animator.items or the lookup fails.
    animator.items.forEachIndexed { index, itemAnimationTargets ->
        val target = newValue.itemTargets[index]
        launch {
            itemAnimationTargets.valueProgress.animateTo(target.valueProgress)
        }
        launch {
            itemAnimationTargets.valueColor.animateTo(target.valueColor)
        }
        launch {
            itemAnimationTargets.goalProgress.animateTo(target.goalProgress)
        }
    }
    // The launched animations are not awaited, so they may still be running in the receiver scope
    // when this result returns.
    return animator.showAnimator.animateTo(graphHeight)
}

private suspend fun PointerInputScope.detectItemSelectTap(
    selected: MutableState<Graphable?>,
    scrollOffset: State<Float>,
    selectedItems: ArrayList<SelectableGraphItem>,
    items: PersistentList<SelectableGraphItem>,
    dragging: MutableState<Boolean>,
    threshold: Float
) {
    detectTapGestures(
        onTap = { position ->
            val allowedItems = items.filter { it.isEnabled }
            val item = allowedItems.getItemOnXPosition(position, scrollOffset, threshold)
            if (item !in selectedItems) {
                selected.value = item
                // A tap that lands on a new item also sets the shared dragging flag to false.
                dragging.value = false
            }
        }
    )
}

internal suspend fun PointerInputScope.detectItemSelectDrag(
    selectedItems: ArrayList<SelectableGraphItem>,
    items: PersistentList<SelectableGraphItem>,
    selected: MutableState<Graphable?>,
    threshold: Float,
    pressed: State<Float>,
) {
    detectDragGestures(
        onDrag = { change, _ ->
            val allowedItems = items.filter { it.isEnabled }
            val item = allowedItems.getItemOnXPosition(change.position, pressed, threshold)
            if (item !in selectedItems) {
                selected.value = item
            }
        }
    )
}
