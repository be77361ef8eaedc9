/*
 * Resumes the workout only when wasPlaying, as set by the OnPauseOnResume handler, shows it was
 * playing before.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.player

import tech.torravel.walkfit.core.extensions.firstNotNull
import tech.torravel.walkfit.features.workout.tracker.ui.player.model.WorkoutPlayerEvent

internal suspend fun WorkoutPlayerViewModel.handleEvent(event: WorkoutPlayerEvent.OnResume) {
    if (wasPlaying) {
        workoutController.firstNotNull().resumeWorkout()
    }
}
