/*
 * Logs a progress bar click event to analytics with an empty parameter array.
 */
package tech.torravel.walkfit.features.workout.ui.tracker

internal suspend fun trackProgressBarClick(
    viewModel: WorkoutTrackerViewModel,
) {
    viewModel.awaitAnalyticsTracker().analyticsTracker.logEvent(
        event = "tracker__progressbar__click",
        params = arrayOf(),
    )
}
