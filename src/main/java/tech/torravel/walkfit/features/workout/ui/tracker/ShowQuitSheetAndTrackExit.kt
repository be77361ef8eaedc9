/*
 * Asks the UI to show the quit sheet with no extra event, then logs an exit click. Unlike
 * closeOrShowQuitSheet, it does not check workout state or the quit confirmation flag, and it
 * never pauses.
 */
package tech.torravel.walkfit.features.workout.ui.tracker

import tech.torravel.fitapps_arch.mvi.MviViewModel
import tech.torravel.walkfit.features.workout.models.WorkoutAnalyticsClickAction
import tech.torravel.walkfit.features.workout.ui.tracker.model.WorkoutTrackerEffect
import tech.torravel.walkfit.features.workout.ui.tracker.model.WorkoutTrackerEvent
import tech.torravel.walkfit.features.workout.ui.tracker.model.WorkoutTrackerSheetType
import tech.torravel.walkfit.features.workout.ui.tracker.model.WorkoutTrackerState

internal suspend fun showQuitSheetAndTrackExit(
    viewModel: WorkoutTrackerViewModel,
    scope: MviViewModel<WorkoutTrackerState, WorkoutTrackerEvent, WorkoutTrackerEffect>.ModificationScope,
) {
    scope.sendEffect(
        effect = WorkoutTrackerEffect.ShowBottomSheet(WorkoutTrackerSheetType.QuiteWorkout(null)),
    )
    // Tracking runs only after the sheet effect has been sent.
    viewModel.awaitAnalyticsTracker().trackButtonClick(WorkoutAnalyticsClickAction.EXIT)
}
