/*
 * Flips the stored sound setting by reading its current value once, logging the state being
 * switched to, and then writing the inverse through the sound data store.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.player

import kotlinx.coroutines.flow.first
import tech.torravel.fitapps_core_android.data_store.set
import tech.torravel.walkfit.features.workout.tracker.ui.player.model.WorkoutPlayerEvent

internal suspend fun WorkoutPlayerViewModel.handleEvent(event: WorkoutPlayerEvent.OnSoundClick) =
    isSoundOn.first().let { isSoundOn ->
        analyticsTracker.trackEvent(
            "tracker__sound__click",
            "sound" to (if (isSoundOn) "OFF" else "ON"),
        )
        soundDataStoreProvider().set(!isSoundOn)
    }
