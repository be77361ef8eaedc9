/*
 * Suspends until a workout, a non-null user and a ready audio guider are available, in that order,
 * then starts the workout, or marks it stopped when it has no exercises.
 */
package tech.torravel.walkfit.features.workout.controller

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import tech.torravel.walkfit.common.models.workout.enums.WorkoutState
import tech.torravel.walkfit.core.extensions.firstNotNull

private class WorkoutControllerAwaitRequiredDataAndStart1(
    private val controller: WorkoutController
) {
    suspend operator fun invoke() {
        // Uses the current value when set; otherwise suspends for the first non-null emission.
        val workout = controller.workoutWithExercises.value
            ?: controller.workoutWithExercises.filterNotNull().first()

        controller.userFlow.firstNotNull()

        controller.audioGuider.awaitTillReady()

        if (workout.exercises.isEmpty()) {
            controller.workoutPayloadManager.onWorkoutStateChanged(WorkoutState.STOPPED)
        } else {
            controller.workoutPayloadManager.updatePayload(controller.workoutPayloadManager::startWorkout)
        }
    }
}
