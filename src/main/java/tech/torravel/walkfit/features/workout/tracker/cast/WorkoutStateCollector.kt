/*
 * Turns each emitted workout state into a playback command on the current remote media client.
 */
package tech.torravel.walkfit.features.workout.tracker.cast

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.common.models.workout.WorkoutState

internal class WorkoutStateCollector(
    private val caster: WorkoutVideoCaster,
) : FlowCollector<WorkoutState> {

    override suspend fun emit(value: WorkoutState) {
        // Throws if the collecting coroutine was cancelled, so no command is sent after
        // cancellation.
        currentCoroutineContext().ensureActive()
        // When no remote media client exists, the state is ignored.
        caster.chromeCastHelper.remoteMediaClient()?.apply {
            when (value) {
                // Not initialized and all ending states map to stop; any state not listed sends
                // nothing.
                WorkoutState.NOT_INITIALIZED,
                WorkoutState.EXERCISES_FINISHED,
                WorkoutState.FINISHED,
                WorkoutState.STOPPED -> stop()
                WorkoutState.PAUSED -> pause()
                WorkoutState.RUNNING -> play()
                else -> Unit
            }
        }
    }
}
