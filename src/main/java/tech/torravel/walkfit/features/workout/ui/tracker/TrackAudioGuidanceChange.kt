/*
 * Saves the audio guidance choice to soundEnabled and logs a settings change, with the audio
 * guidance key mapped to the matching BooleanValue key.
 */
package tech.torravel.walkfit.features.workout.ui.tracker

import tech.torravel.walkfit.common.models.tools.BooleanValue
import tech.torravel.walkfit.features.workout.models.WorkoutAnalyticsSetting
import tech.torravel.walkfit.features.workout.ui.tracker.model.WorkoutTrackerEvent
import tech.torravel.fitapps_core_android.data_store.setValue

internal suspend fun trackAudioGuidanceChange(
    viewModel: WorkoutTrackerViewModel,
    event: WorkoutTrackerEvent,
) {
    // The cast throws ClassCastException for any other event type, so only
    // AudioGuidanceCheckChanged may be passed.
    val isEnabled = (event as WorkoutTrackerEvent.AudioGuidanceCheckChanged).isChecked
    viewModel.soundEnabled.setValue(isEnabled)
    viewModel.awaitAnalyticsTracker().analyticsTracker.logEvent(
        event = "tracker__settings__change",
        params = arrayOf(
            WorkoutAnalyticsSetting.AUDIO_GUIDANCE.key to BooleanValue.fromBoolean(isEnabled).key,
        ),
    )
}
