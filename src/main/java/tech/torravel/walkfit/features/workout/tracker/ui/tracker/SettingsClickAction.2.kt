/*
 * Records a settings button click once the view model's analytics tracker is available, and
 * changes no workout state itself.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.tracker

import tech.torravel.walkfit.features.workout.tracker.models.WorkoutAnalyticsClickAction

internal class SettingsClickAction(
    private val viewModel: WorkoutTrackerViewModel,
) {
    suspend fun run() {
        viewModel.awaitAnalyticsTracker().trackButtonClick(
            WorkoutAnalyticsClickAction.SETTINGS
        )
    }
}
