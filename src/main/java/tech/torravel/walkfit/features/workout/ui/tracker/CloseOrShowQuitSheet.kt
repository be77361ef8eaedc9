/*
 * Handles an exit request from the workout tracker. When the workout is running, paused or has
 * finished its exercises, the request either clears a pending quit confirmation or asks the UI to
 * show the quit sheet. In any other state it asks the UI to close. An exit click is logged to
 * analytics after whichever branch ran.
 */
package tech.torravel.walkfit.features.workout.ui.tracker

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import tech.torravel.fitapps_arch.mvi.MviViewModel
import tech.torravel.walkfit.common.models.workout.enums.WorkoutState
import tech.torravel.walkfit.features.workout.models.WorkoutAnalyticsClickAction
import tech.torravel.walkfit.features.workout.ui.tracker.model.WorkoutTrackerEffect
import tech.torravel.walkfit.features.workout.ui.tracker.model.WorkoutTrackerEvent
import tech.torravel.walkfit.features.workout.ui.tracker.model.WorkoutTrackerSheetType
import tech.torravel.walkfit.features.workout.ui.tracker.model.WorkoutTrackerState

internal suspend fun closeOrShowQuitSheet(
    viewModel: WorkoutTrackerViewModel,
    scope: MviViewModel<WorkoutTrackerState, WorkoutTrackerEvent, WorkoutTrackerEffect>.ModificationScope,
) {
    val workoutController = viewModel.workoutControllerFlow.first()
    val state = workoutController.workoutState
    when {
        state in arrayOf(WorkoutState.RUNNING, WorkoutState.PAUSED, WorkoutState.EXERCISES_FINISHED) -> {
            // When the quit confirmation flag is set, this press only clears it, and no sheet is
            // shown.
            if (viewModel.quitConfirmationFlow.value) {
                viewModel.quitConfirmationFlow.update { false }
            } else {
                when (state) {
                    WorkoutState.RUNNING -> {
                        // A running workout is paused before the sheet appears. The sheet gets
                        // CancelResumedWorkoutQuitSheetClick as its extra event, which the paused
                        // and finished cases leave null.
                        workoutController.pauseWorkout()
                        scope.sendEffect(
                            effect = WorkoutTrackerEffect.ShowBottomSheet(
                                WorkoutTrackerSheetType.QuiteWorkout(
                                    extraEvent = WorkoutTrackerEvent.CancelResumedWorkoutQuitSheetClick
                                )
                            ),
                        )
                    }

                    else -> {
                        scope.sendEffect(
                            effect = WorkoutTrackerEffect.ShowBottomSheet(WorkoutTrackerSheetType.QuiteWorkout(null)),
                        )
                    }
                }
            }
        }

        else -> scope.sendEffect(effect = WorkoutTrackerEffect.Close)
    }
    viewModel.awaitAnalyticsTracker().trackButtonClick(WorkoutAnalyticsClickAction.EXIT)
}
