/*
 * Fetches a workout with its enabled exercises by id, applying the exclusion and shuffle flags,
 * and publishes it to the controller's workout flow; when none is found, the state becomes STOPPED
 * instead.
 */
package tech.torravel.walkfit.features.workout.controller

import tech.torravel.walkfit.common.models.workout.enums.WorkoutState

private class WorkoutControllerLoadWorkoutById1(
    private val controller: WorkoutController,
    private val workoutId: Long,
    private val excludeWrongExercise: Boolean,
    private val shuffle: Boolean,
) {
    suspend operator fun invoke() {
        val workout = controller.workoutWithExercisesInteractor.getWorkoutWithEnabledExercises(
            workoutId = workoutId,
            excludeWrongExercise = excludeWrongExercise,
            shuffle = shuffle,
        )
        if (workout == null) {
            controller.workoutPayloadManager.onWorkoutStateChanged(WorkoutState.STOPPED)
        } else {
            controller.workoutWithExercisesFlow.value = workout
        }
    }
}
