/*
 * Toggles playback from the pause control by reading the playing state once, logging the intended
 * action, and then pausing or resuming through the workout controller.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.player

import kotlinx.coroutines.flow.first
import tech.torravel.walkfit.core.extensions.firstNotNull
import tech.torravel.walkfit.features.workout.tracker.ui.player.model.WorkoutPlayerEvent

internal suspend fun WorkoutPlayerViewModel.handleEvent(event: WorkoutPlayerEvent.OnPause) {
    // One snapshot drives both the logged action and the controller call, so the two always agree.
    isPlaying.first().let { isPlayingNow ->
        val action = if (isPlayingNow) "pause" else "resume"
        analyticsTracker.trackEvent("tracker__video__click", "action" to action)

        if (!isPlayingNow) {
            workoutController.firstNotNull().resumeWorkout()
        } else {
            workoutController.firstNotNull().pauseWorkout()
        }
    }
}
