/*
 * For each emitted exercise, jumps the remote queue to that exercise's item and starts it at the
 * position the caster computes.
 */
package tech.torravel.walkfit.features.workout.tracker.cast

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.common.models.workout.WorkoutExercise

internal class QueueJumpCollector(
    private val caster: WorkoutVideoCaster,
) : FlowCollector<WorkoutExercise> {

    override suspend fun emit(value: WorkoutExercise) {
        // Stops at cancellation, before any jump is sent.
        currentCoroutineContext().ensureActive()

        caster.chromeCastHelper.remoteMediaClient()?.apply {
            // An empty queue has no item to resolve, so the jump is skipped.
            if (mediaQueue.itemCount > 0) {
                // The item id is looked up by position, so queueIndex has to match the order in
                // which the items were loaded.
                queueJumpToItem(
                    /* itemId = */mediaQueue.itemIdAtIndex(value.queueIndex),
                    /* playPosition = */caster.computeSeekPosition(value),
                    /* customData = */null,
                )
            }
        }
    }
}
