/*
 * Stops the workout through the controller; first() suspends until the controller flow emits and
 * uses only that controller, with no effect, state change or analytics event afterwards.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.tracker

import kotlinx.coroutines.flow.first
import tech.torravel.fitapps_arch.mvi.MviViewModel
import tech.torravel.walkfit.features.workout.tracker.ui.tracker.model.WorkoutTrackerEffect
import tech.torravel.walkfit.features.workout.tracker.ui.tracker.model.WorkoutTrackerEvent
import tech.torravel.walkfit.features.workout.tracker.ui.tracker.model.WorkoutTrackerState

private suspend fun MviViewModel<WorkoutTrackerState, WorkoutTrackerEvent, WorkoutTrackerEffect>.StateTransactionScope.stopWorkoutClick(
    viewModel: WorkoutTrackerViewModel
) {
    viewModel.workoutControllerFlow.first().stopWorkout()
}
