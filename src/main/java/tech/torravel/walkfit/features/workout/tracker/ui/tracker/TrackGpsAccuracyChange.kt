/*
 * Stores the GPS accuracy the user picked in the view model's gpsAccuracy setting, then reports it
 * as the GPS_ACCURACY setting change.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.tracker

import tech.torravel.fitapps_core_android.data_store.setValue
import tech.torravel.walkfit.features.workout.tracker.models.WorkoutAnalyticsSetting
import tech.torravel.walkfit.features.workout.tracker.ui.tracker.model.WorkoutTrackerEvent

internal class TrackGpsAccuracyChange(private val viewModel: WorkoutTrackerViewModel) {

    suspend operator fun invoke(event: WorkoutTrackerEvent.GpsAccuracyChanged) {
        viewModel.gpsAccuracy.setValue(event.accuracy)
        // The accuracy goes to analytics as is, without the BooleanValue wrapping used for the
        // on/off switches.
        viewModel.getAnalyticsTracker().awaitTrackSettingChange(
            setting = WorkoutAnalyticsSetting.GPS_ACCURACY,
            value = event.accuracy
        )
    }
}
