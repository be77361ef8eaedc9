/*
 * Lists the one-off effects the workout tracker emits as an MviEffect: closing, sheet control,
 * opening the completed activity by id, and requesting location permission.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.tracker.model

import androidx.compose.runtime.Immutable
import tech.torravel.fitapps_arch.mvi.MviEffect

@Immutable
sealed interface WorkoutTrackerEffect : MviEffect {

    @Immutable
    data object Close : WorkoutTrackerEffect

    @Immutable
    data object ToggleSettingsSheet : WorkoutTrackerEffect

    @Immutable
    data object OpenMusicsSheet : WorkoutTrackerEffect

    @Immutable
    data class ShowBottomSheet(val type: WorkoutTrackerSheetType) : WorkoutTrackerEffect

    @Immutable
    data class OpenComplete(val activityId: String) : WorkoutTrackerEffect

    /**
     * Carries the event that should be dispatched once the requested location permissions are
     * granted.
     */
    @Immutable
    data class RequestLocationPermissions(val grantedAction: WorkoutTrackerEvent) :
        WorkoutTrackerEffect
}
