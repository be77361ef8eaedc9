/*
 * Declares the closed set of one-shot effects this screen can emit: leaving the screen or opening
 * the rate-us screen.
 */
package tech.torravel.walkfit.features.workout.ui.complete.model

import androidx.compose.runtime.Immutable

import tech.torravel.fitapps_arch.mvi.MviEffect

@Immutable
sealed interface WorkoutCompleteEffect : MviEffect {

    @Immutable
    data object NavigateUp : WorkoutCompleteEffect

    @Immutable
    data object OpenRateUsScreen : WorkoutCompleteEffect
}
