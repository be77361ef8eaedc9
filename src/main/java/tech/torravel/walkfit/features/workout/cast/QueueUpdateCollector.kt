/*
 * Moves the cast media queue to the item for each emitted exercise, starting at the seek offset
 * computed by the caster.
 */
package tech.torravel.walkfit.features.workout.cast

import com.google.android.gms.cast.MediaStatus
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.common.models.workout.WorkoutExercise

class QueueUpdateCollector(
    private val caster: WorkoutVideoCaster
) : FlowCollector<WorkoutExercise> {

    override suspend fun emit(value: WorkoutExercise) {
        currentCoroutineContext().ensureActive()
        val client = caster.chromeCastHelper.getRemoteMediaClient()
        if (client != null) {
            val data = client.mediaQueue
            // An empty queue has no item to jump to, so the exercise is skipped.
            if (data.itemCount > 0) {
                val queue = client.mediaQueue
                // The exercise's position is used as a queue index, so queue order must match
                // exercise positions.
                client.queueJumpToItem(
                    queue.itemIdAtIndex(value.position),
                    caster.calculateSeekPosition(value).let { seekPosition ->
                        // While playing, the position is shifted by the caster's delay
                        if (client.mediaStatus?.playerState == MediaStatus.PLAYER_STATE_PLAYING) {
                            // For example, a 30 s seek position with a 2 s delay gives 28 s, which
                            // is sent as 28000 ms.
                            seekPosition - caster.delay
                        } else {
                            seekPosition
                        }
                    }.inWholeMilliseconds,
                    null,
                )
            }
        }
    }
}
