/*
 * Loads the workout through the interactor with the id and flags given at construction and
 * publishes it to the controller's mutable workout, or stops the workout when the interactor
 * returns null.
 */
package tech.torravel.walkfit.features.workout.tracker.controller

import tech.torravel.walkfit.common.models.workout.WorkoutState

internal class LoadWorkoutById(
    private val controller: WorkoutController,
    private val workoutId: Long,
    private val showStaticTrainingAsSingle: Boolean,
    private val isFreshStart: Boolean,
) {
    suspend operator fun invoke(): Unit = with(controller) {
        workoutWithEnabledExercisesInteractor(workoutId, showStaticTrainingAsSingle, isFreshStart)
            ?.let { mutableWorkoutWithExercises.value = it }
            ?: run { workoutPayloadManager.updateState(WorkoutState.STOPPED) }
    }
}
