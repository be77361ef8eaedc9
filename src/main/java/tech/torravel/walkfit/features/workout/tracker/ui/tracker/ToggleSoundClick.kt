/*
 * Flips the audio guidance setting and logs the new value to analytics.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.tracker

import tech.torravel.fitapps_arch.mvi.MviViewModel
import tech.torravel.fitapps_core_android.data_store.get
import tech.torravel.fitapps_core_android.data_store.set
import tech.torravel.walkfit.core.model.BooleanValue
import tech.torravel.walkfit.features.workout.tracker.ui.tracker.model.WorkoutTrackerEffect
import tech.torravel.walkfit.features.workout.tracker.ui.tracker.model.WorkoutTrackerEvent
import tech.torravel.walkfit.features.workout.tracker.ui.tracker.model.WorkoutTrackerState

private suspend fun MviViewModel<WorkoutTrackerState, WorkoutTrackerEvent, WorkoutTrackerEffect>.StateTransactionScope.toggleSoundClick(
    viewModel: WorkoutTrackerViewModel
) {
    with(viewModel.audioGuidanceEnabled) {
        // The stored value is read and its negation written back, so true becomes false; the
        // analytics parameter below is built from this new value, not the old one.
        val newValue = !get()
        set(newValue)

        viewModel.awaitAnalyticsTracker().analyticsTracker.trackEventWithParams(
            "tracker__sound__click",
            "sound" to BooleanValue.fromBoolean(newValue).key
        )
    }
}
