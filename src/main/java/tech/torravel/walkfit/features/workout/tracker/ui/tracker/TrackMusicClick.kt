/*
 * Logs an analytics event for a click on the tracker's music control and does nothing else.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.tracker

import tech.torravel.fitapps_arch.mvi.MviViewModel
import tech.torravel.walkfit.features.workout.tracker.ui.tracker.model.WorkoutTrackerEffect
import tech.torravel.walkfit.features.workout.tracker.ui.tracker.model.WorkoutTrackerEvent
import tech.torravel.walkfit.features.workout.tracker.ui.tracker.model.WorkoutTrackerState

private suspend fun MviViewModel<WorkoutTrackerState, WorkoutTrackerEvent, WorkoutTrackerEffect>.StateTransactionScope.trackMusicClick(
    viewModel: WorkoutTrackerViewModel
) {
    // Waits for the analytics tracker through a suspending call before sending the fixed event
    // name.
    viewModel.awaitAnalyticsTracker().analyticsTracker.trackEvent("tracker__music__click")
}
