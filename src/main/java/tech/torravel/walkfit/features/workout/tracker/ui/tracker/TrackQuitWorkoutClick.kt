/*
 * Handles the quit-workout button. It asks the UI to show the quit bottom sheet, then records an
 * EXIT click for analytics. The workout itself is not stopped in this code.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.tracker

import tech.torravel.fitapps_arch.mvi.MviViewModel
import tech.torravel.walkfit.features.workout.tracker.models.WorkoutAnalyticsClickAction
import tech.torravel.walkfit.features.workout.tracker.ui.tracker.model.WorkoutTrackerEffect
import tech.torravel.walkfit.features.workout.tracker.ui.tracker.model.WorkoutTrackerEvent
import tech.torravel.walkfit.features.workout.tracker.ui.tracker.model.WorkoutTrackerSheetType
import tech.torravel.walkfit.features.workout.tracker.ui.tracker.model.WorkoutTrackerState

internal class TrackQuitWorkoutClick(private val viewModel: WorkoutTrackerViewModel) {

    suspend operator fun invoke(
        scope: MviViewModel<
                WorkoutTrackerState,
                WorkoutTrackerEvent,
                WorkoutTrackerEffect,
                >.StateTransactionScope,
    ) {
        // with(viewModel) puts the view model in scope as receiver, so emitEffect can be called on
        // the transaction scope.
        with(viewModel) {
            scope.sendEffect(WorkoutTrackerEffect.ShowBottomSheet(WorkoutTrackerSheetType.QuiteWorkout(null)))
        }
        // Tracking runs only after the sheet effect has been emitted, so the sheet request never
        // waits on analytics.
        viewModel.getAnalyticsTracker().awaitTrackButtonClick(WorkoutAnalyticsClickAction.EXIT)
    }
}
