/*
 * Inverts soundEnabled and logs the new value. trackAudioGuidanceChange writes the same setting
 * from an explicit checked value instead.
 */
package tech.torravel.walkfit.features.workout.ui.tracker

import tech.torravel.walkfit.common.models.tools.BooleanValue
import tech.torravel.fitapps_core_android.data_store.getValue
import tech.torravel.fitapps_core_android.data_store.setValue

internal suspend fun trackSoundToggle(
    viewModel: WorkoutTrackerViewModel,
) {
    // Flips the stored setting and reports the new value
    val soundEnabled = !viewModel.soundEnabled.getValue()
    // For example, a stored true becomes false, is written back, and is then logged as
    // BooleanValue.fromBoolean(false).
    viewModel.soundEnabled.setValue(soundEnabled)
    viewModel.awaitAnalyticsTracker().analyticsTracker.logEvent(
        event = "tracker__sound__click",
        params = arrayOf(
            "sound" to BooleanValue.fromBoolean(soundEnabled).key,
        ),
    )
}
