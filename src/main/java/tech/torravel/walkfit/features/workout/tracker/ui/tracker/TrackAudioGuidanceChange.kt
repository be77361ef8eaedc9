/*
 * Applies the audio guidance switch. It stores the new checked value in the view model's
 * audioGuidanceEnabled setting, then reports the AUDIO_GUIDANCE setting change to analytics.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.tracker

import tech.torravel.fitapps_core_android.data_store.setValue
import tech.torravel.walkfit.core.model.BooleanValue
import tech.torravel.walkfit.features.workout.tracker.models.WorkoutAnalyticsSetting
import tech.torravel.walkfit.features.workout.tracker.ui.tracker.model.WorkoutTrackerEvent

internal class TrackAudioGuidanceChange(private val viewModel: WorkoutTrackerViewModel) {

    suspend operator fun invoke(event: WorkoutTrackerEvent.AudioGuidanceCheckChanged) {
        viewModel.audioGuidanceEnabled.setValue(event.isChecked)
        // BooleanValue.of wraps the same flag, so the stored and reported values always match.
        viewModel.getAnalyticsTracker().awaitTrackSettingChange(
            WorkoutAnalyticsSetting.AUDIO_GUIDANCE,
            BooleanValue.of(event.isChecked)
        )
    }
}
