/*
 * Steps the workout back one exercise, then records a PREV button click for analytics.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.tracker

import kotlinx.coroutines.flow.first
import tech.torravel.walkfit.features.workout.tracker.models.WorkoutAnalyticsClickAction

internal class TrackPreviousExerciseClick(private val viewModel: WorkoutTrackerViewModel) {

    suspend operator fun invoke() {
        // first() suspends until the flow supplies a controller, then acts on that single
        // controller.
        viewModel.workoutControllerFlow.first().moveToPreviousExercise()
        viewModel.getAnalyticsTracker().awaitTrackButtonClick(
            WorkoutAnalyticsClickAction.PREV
        )
    }
}
