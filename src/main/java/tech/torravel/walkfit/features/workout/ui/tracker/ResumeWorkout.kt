/*
 * Resumes the workout on the first controller that controllerFlow emits.
 */
package tech.torravel.walkfit.features.workout.ui.tracker

import kotlinx.coroutines.flow.first

internal suspend fun resumeWorkout(
    viewModel: WorkoutTrackerViewModel,
) {
    viewModel.controllerFlow.first()
        .resumeWorkout()
}
