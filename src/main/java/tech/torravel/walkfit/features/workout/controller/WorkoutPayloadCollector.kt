/*
 * Forwards the state and state timestamp of each workout payload to the controller's
 * handleWorkoutState, dropping every other payload field.
 */
package tech.torravel.walkfit.features.workout.controller

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.common.models.workout.WorkoutPayload

internal class WorkoutPayloadCollector(
    private val controller: WorkoutController,
) : FlowCollector<WorkoutPayload> {

    override suspend fun emit(value: WorkoutPayload) {
        // Skips the forward if the collecting coroutine is no longer active.
        currentCoroutineContext().ensureActive()
        controller.handleWorkoutState(
            state = value.state,
            stateTimestamp = value.stateTimestamp,
        )
    }
}
