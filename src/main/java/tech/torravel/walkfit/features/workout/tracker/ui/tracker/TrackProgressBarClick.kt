/*
 * Records an analytics event when the tracker's progress bar is clicked, without touching the
 * tracker state or the workout itself.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.tracker

import tech.torravel.fitapps_arch.mvi.MviViewModel
import tech.torravel.walkfit.features.workout.tracker.ui.tracker.model.WorkoutTrackerEffect
import tech.torravel.walkfit.features.workout.tracker.ui.tracker.model.WorkoutTrackerEvent
import tech.torravel.walkfit.features.workout.tracker.ui.tracker.model.WorkoutTrackerState

private suspend fun MviViewModel<WorkoutTrackerState, WorkoutTrackerEvent, WorkoutTrackerEffect>.StateTransactionScope.trackProgressBarClick(
    viewModel: WorkoutTrackerViewModel
) {
    // Suspends until the analytics tracker is available, then logs a fixed event name with no
    // parameters.
    viewModel.awaitAnalyticsTracker().analyticsTracker.trackEvent("tracker__progressbar__click")
}
