/*
 * Pauses the running workout on the first controller the view model's flow emits, then records a
 * pause button click for analytics.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.tracker

import kotlinx.coroutines.flow.first
import tech.torravel.walkfit.features.workout.tracker.models.WorkoutAnalyticsClickAction

internal class PauseWorkoutClickAction(
    private val viewModel: WorkoutTrackerViewModel,
) {
    suspend fun run() {
        viewModel.workoutControllerFlow.first().pauseWorkout()
        viewModel.awaitAnalyticsTracker().trackButtonClick(
            WorkoutAnalyticsClickAction.PAUSE
        )
    }
}
