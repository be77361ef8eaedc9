/*
 * Saves the chosen GPS update frequency into the view model's gpsUpdateFrequency setting, then
 * reports it to analytics as the GPS_FREQUENCY change.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.tracker

import tech.torravel.fitapps_core_android.data_store.setValue
import tech.torravel.walkfit.features.workout.tracker.models.WorkoutAnalyticsSetting
import tech.torravel.walkfit.features.workout.tracker.ui.tracker.model.WorkoutTrackerEvent

internal class TrackGpsFrequencyChange(private val viewModel: WorkoutTrackerViewModel) {

    suspend operator fun invoke(event: WorkoutTrackerEvent.GpsUpdateFrequencyChanged) {
        viewModel.gpsUpdateFrequency.setValue(event.frequency)
        // Named arguments keep the setting and its value paired, and the frequency is reported
        // unchanged.
        viewModel.getAnalyticsTracker().awaitTrackSettingChange(
            setting = WorkoutAnalyticsSetting.GPS_FREQUENCY,
            value = event.frequency
        )
    }
}
