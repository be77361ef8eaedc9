/*
 * Lists the effects the workout tracker emits to its UI: toggling settings, closing, opening the
 * music sheet, showing a sheet, or opening completion for an activity.
 */
package tech.torravel.walkfit.features.workout.ui.tracker.model

import androidx.compose.runtime.Immutable
import tech.torravel.fitapps_arch.mvi.MviEffect

@Immutable
internal sealed interface WorkoutTrackerEffect : MviEffect {

    @Immutable
    data object ToggleSettingsSheet : WorkoutTrackerEffect

    @Immutable
    data object Close : WorkoutTrackerEffect

    @Immutable
    data object OpenMusicsSheet : WorkoutTrackerEffect

    /**
     * The type is restricted to QuiteWorkout, so only that sheet can be requested through this
     * effect.
     */
    @Immutable
    data class ShowBottomSheet(
        val type: WorkoutTrackerSheetType.QuiteWorkout,
    ) : WorkoutTrackerEffect

    @Immutable
    data class OpenComplete(
        val activityId: String,
    ) : WorkoutTrackerEffect
}
