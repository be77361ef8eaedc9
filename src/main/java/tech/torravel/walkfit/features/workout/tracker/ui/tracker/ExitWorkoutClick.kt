/*
 * Handles the exit action on the workout tracker. Based on one snapshot of the workout state, it
 * collapses a full-screen map, pauses and asks to quit, or closes the screen outright. The
 * controller comes from the first emission of the view model's controller flow. The exit click is
 * logged to analytics after whichever branch ran.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.tracker

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import tech.torravel.fitapps_arch.mvi.MviViewModel
import tech.torravel.walkfit.common.models.workout.WorkoutState
import tech.torravel.walkfit.features.workout.tracker.models.WorkoutAnalyticsClickAction
import tech.torravel.walkfit.features.workout.tracker.ui.tracker.model.WorkoutTrackerEffect
import tech.torravel.walkfit.features.workout.tracker.ui.tracker.model.WorkoutTrackerEvent
import tech.torravel.walkfit.features.workout.tracker.ui.tracker.model.WorkoutTrackerSheetType
import tech.torravel.walkfit.features.workout.tracker.ui.tracker.model.WorkoutTrackerState

private suspend fun MviViewModel<WorkoutTrackerState, WorkoutTrackerEvent, WorkoutTrackerEffect>.StateTransactionScope.exitWorkoutClick(
    viewModel: WorkoutTrackerViewModel
) {
    val workoutController = viewModel.workoutControllerFlow.first()
    // Read once, so a state change while this handler runs does not change the branch already
    // chosen.
    val workoutState = workoutController.workoutState.value

    when (workoutState) {
        WorkoutState.RUNNING,
        WorkoutState.PAUSED,
        WorkoutState.EXERCISES_FINISHED -> {
            // A full-screen map is collapsed first instead of asking to quit
            if (viewModel.isMapFullScreen.value) {
                viewModel.isMapFullScreen.update { _ ->
                    false
                }
            } else {
                // A running workout is paused before the quit sheet opens, and the sheet carries
                // an event to dispatch on cancel; paused or finished-exercise states open the
                // sheet with null instead.
                if (workoutState == WorkoutState.RUNNING) {
                    workoutController.pauseWorkout()

                    sendEffect(
                        WorkoutTrackerEffect.ShowBottomSheet(
                            WorkoutTrackerSheetType.QuiteWorkout(
                                WorkoutTrackerEvent.CancelResumedWorkoutQuitSheetClick
                            )
                        )
                    )
                } else {
                    sendEffect(WorkoutTrackerEffect.ShowBottomSheet(WorkoutTrackerSheetType.QuiteWorkout(null)))
                }
            }
        }
        else -> {
            // Any state outside the three above closes the screen with no confirmation sheet.
            sendEffect(WorkoutTrackerEffect.Close)
        }
    }
    viewModel.awaitAnalyticsTracker().trackButtonClick(WorkoutAnalyticsClickAction.EXIT)
}
