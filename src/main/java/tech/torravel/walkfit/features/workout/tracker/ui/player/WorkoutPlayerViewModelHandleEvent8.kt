/*
 * Records the playing state in wasPlaying and pauses the workout only if it was playing.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.player

import kotlinx.coroutines.flow.first
import tech.torravel.walkfit.core.extensions.firstNotNull
import tech.torravel.walkfit.features.workout.tracker.ui.player.model.WorkoutPlayerEvent

internal suspend fun WorkoutPlayerViewModel.handleEvent(event: WorkoutPlayerEvent.OnPauseOnResume) {
    // The OnResume handler reads this flag to decide whether to resume.
    wasPlaying = isPlaying.first()
    if (wasPlaying) {
        workoutController.firstNotNull().pauseWorkout()
    }
}
