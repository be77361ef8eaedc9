/*
 * Finishes the workout on the controller obtained from the first value of the view model's
 * controller flow, suspending until that value arrives; no effect is sent and no analytics event
 * is recorded.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.tracker

import kotlinx.coroutines.flow.first
import tech.torravel.fitapps_arch.mvi.MviViewModel
import tech.torravel.walkfit.features.workout.tracker.ui.tracker.model.WorkoutTrackerEffect
import tech.torravel.walkfit.features.workout.tracker.ui.tracker.model.WorkoutTrackerEvent
import tech.torravel.walkfit.features.workout.tracker.ui.tracker.model.WorkoutTrackerState

@Suppress("UnusedPrivateMember")
private suspend fun MviViewModel<WorkoutTrackerState, WorkoutTrackerEvent, WorkoutTrackerEffect>.StateTransactionScope.finishWorkoutClick(
    viewModel: WorkoutTrackerViewModel
) {
    viewModel.workoutControllerFlow.first().finishWorkout()
}
