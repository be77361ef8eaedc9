/*
 * Sealed set of one-shot effects for the walk-complete flow, either opening recent workouts or
 * showing a save toast.
 */
package tech.torravel.walkfit.features.free_walk.ui.complete.model

import androidx.compose.runtime.Immutable

import tech.torravel.fitapps_arch.mvi.MviEffect

@Immutable
sealed interface FreeWalkCompleteEffect : MviEffect {
    @Immutable
    data object OpenRecentWorkouts : FreeWalkCompleteEffect
    @Immutable
    data object ShowSaveToast : FreeWalkCompleteEffect
}
