/*
 * Applies the GPS tracking switch. Turning it on without location permission emits a
 * permission-request effect that carries the original event, and nothing is saved or tracked.
 * Turning it off, or turning it on with permission, stores the value and reports the GPS_TRACKING
 * change.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.tracker

import kotlinx.coroutines.flow.first
import tech.torravel.fitapps_arch.mvi.MviViewModel
import tech.torravel.fitapps_core_android.data_store.setValue
import tech.torravel.walkfit.core.model.BooleanValue
import tech.torravel.walkfit.features.workout.tracker.models.WorkoutAnalyticsSetting
import tech.torravel.walkfit.features.workout.tracker.ui.tracker.model.WorkoutTrackerEffect
import tech.torravel.walkfit.features.workout.tracker.ui.tracker.model.WorkoutTrackerEvent
import tech.torravel.walkfit.features.workout.tracker.ui.tracker.model.WorkoutTrackerState

internal class TrackGpsTrackingChange(private val viewModel: WorkoutTrackerViewModel) {

    suspend operator fun invoke(
        scope: MviViewModel<
                WorkoutTrackerState,
                WorkoutTrackerEvent,
                WorkoutTrackerEffect,
                >.StateTransactionScope,
        event: WorkoutTrackerEvent.GpsTrackingCheckChanged
    ) {
        // Turning GPS tracking on requires location permissions; ask for them first if missing
        if (event.isChecked) {
            // first() reads the current permission state once rather than observing it.
            val permissionsGranted = viewModel.locationPermissionsGranted.first()
            if (!permissionsGranted) {
                // The effect carries the event, so the requested change stays attached to the
                // permission request.
                with(viewModel) { scope.sendEffect(WorkoutTrackerEffect.RequestLocationPermissions(event)) }
                // Returning here skips both the save and the analytics call, so no change is
                // recorded without permission.
                return
            }
        }

        viewModel.gpsTrackingEnabled.setValue(event.isChecked)
        viewModel.getAnalyticsTracker().awaitTrackSettingChange(
            WorkoutAnalyticsSetting.GPS_TRACKING,
            BooleanValue.of(event.isChecked)
        )
    }
}
