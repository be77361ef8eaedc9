/*
 * Resumes the workout on the view model's first emitted controller, tracking no analytics click.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.tracker

import kotlinx.coroutines.flow.first

internal class ResumeWorkoutClickAction(private val viewModel: WorkoutTrackerViewModel) {
    suspend fun run() {
        viewModel.workoutControllerFlow.first().resumeWorkout()
    }
}
