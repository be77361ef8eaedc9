/*
 * Resumes the workout on the controller taken from the first emission of the view model's
 * controller flow; it suspends until that flow emits and sends no effect or analytics event.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.tracker

import kotlinx.coroutines.flow.first
import tech.torravel.fitapps_arch.mvi.MviViewModel
import tech.torravel.walkfit.features.workout.tracker.ui.tracker.model.WorkoutTrackerEffect
import tech.torravel.walkfit.features.workout.tracker.ui.tracker.model.WorkoutTrackerEvent
import tech.torravel.walkfit.features.workout.tracker.ui.tracker.model.WorkoutTrackerState

private suspend fun MviViewModel<WorkoutTrackerState, WorkoutTrackerEvent, WorkoutTrackerEffect>.StateTransactionScope.resumeWorkoutClick(
    viewModel: WorkoutTrackerViewModel
) {
    viewModel.workoutControllerFlow.first().resumeWorkout()
}
