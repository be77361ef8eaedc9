/*
 * Resets the controller's workout, sends a Close effect through the given modification scope and
 * only then records that the workout was validated.
 */
package tech.torravel.walkfit.features.workout.ui.tracker

import kotlinx.coroutines.flow.first
import tech.torravel.fitapps_arch.mvi.MviViewModel
import tech.torravel.walkfit.features.workout.ui.tracker.model.WorkoutTrackerEffect
import tech.torravel.walkfit.features.workout.ui.tracker.model.WorkoutTrackerEvent
import tech.torravel.walkfit.features.workout.ui.tracker.model.WorkoutTrackerState

internal suspend fun WorkoutTrackerViewModel.validateWorkoutIsActive(
    scope: MviViewModel<WorkoutTrackerState, WorkoutTrackerEvent, WorkoutTrackerEffect>.ModificationScope,
) {
    // Suspends until the controller flow emits its first controller.
    val controller = controllerFlow.first()
    controller.resetWorkout()
    scope.sendEffect(WorkoutTrackerEffect.Close)
    // Set last, so it stays false if an earlier step throws.
    isWorkoutValidated = true
}
