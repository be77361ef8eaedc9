/*
 * Initialises the exercise at the payload's current position with its timestamp and audio setting,
 * then starts GPS route tracking if the workout is running.
 */
package tech.torravel.walkfit.features.workout.controller

import tech.torravel.walkfit.common.models.workout.WorkoutPayload
import tech.torravel.walkfit.common.models.workout.WorkoutWithExercises
import tech.torravel.walkfit.common.models.workout.enums.WorkoutState

private class WorkoutControllerObserveActiveWorkoutDependsFlows111(
    private val controller: WorkoutController,
) {
    suspend operator fun invoke(
        workoutWithExercises: WorkoutWithExercises,
        workoutPayload: WorkoutPayload,
    ) {
        // An out-of-range position, e.g. 5 with five exercises, returns before any setup or
        // tracking.
        val exercise =
            workoutWithExercises.exercises.getOrNull(workoutPayload.currentExercisePosition)
                ?: return

        controller.initExercise(
            exercise = exercise,
            payloadTimestamp = workoutPayload.currentExercisePositionTimestamp,
            isAdditionalAudioEnabled = workoutWithExercises.isAdditionalAudioEnabled,
        )

        // Tracking starts only after the exercise is initialised, and only in the RUNNING state.
        if (controller.getWorkoutState() == WorkoutState.RUNNING) {
            controller.gpsRoutesTracker.startTracking()
        }
    }
}
