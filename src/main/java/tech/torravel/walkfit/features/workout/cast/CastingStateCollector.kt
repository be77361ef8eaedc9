/*
 * Mirrors workout state changes onto the cast remote media client: running maps to play, paused to
 * pause, and the four remaining states to stop.
 */
package tech.torravel.walkfit.features.workout.cast

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.common.models.workout.enums.WorkoutState

class CastingStateCollector(
    private val caster: WorkoutVideoCaster
) : FlowCollector<WorkoutState> {

    override suspend fun emit(value: WorkoutState) {
        // Throws if the collecting coroutine was cancelled, so a late state never reaches the
        // receiver.
        currentCoroutineContext().ensureActive()
        val client = caster.chromeCastHelper.getRemoteMediaClient()
        // When getRemoteMediaClient returns null, the state is ignored.
        client?.run {
            when (value) {
                WorkoutState.RUNNING -> play()
                WorkoutState.PAUSED -> pause()
                WorkoutState.STOPPED,
                WorkoutState.EXERCISES_FINISHED,
                WorkoutState.FINISHED,
                WorkoutState.NOT_INITIALIZED -> stop()
            }
        }
    }

}
