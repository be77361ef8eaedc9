/*
 * Waits for the workout, the pedometer user and the audio guider, in that order, then stops a
 * workout that has no exercises or selects its first exercise.
 */
package tech.torravel.walkfit.features.workout.tracker.controller

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import tech.torravel.walkfit.common.models.workout.WorkoutState
import tech.torravel.walkfit.core.extensions.awaitValue

internal class AwaitRequiredDataAndStart(private val controller: WorkoutController) {

    suspend operator fun invoke(scope: CoroutineScope) = with(controller) {
        // Uses the current value if it is already loaded, otherwise suspends until the first
        // non-null emission.
        val workout = workoutWithExercises.value
            ?: workoutWithExercises.filterNotNull().first()
        pedometerUserFlow.awaitValue()
        audioGuider.awaitTillReady()

        if (workout.exercises.isEmpty()) {
            workoutPayloadManager.updateState(WorkoutState.STOPPED)
        } else {
            workoutPayloadManager.updateExerciseIndex(0)
        }
    }
}
