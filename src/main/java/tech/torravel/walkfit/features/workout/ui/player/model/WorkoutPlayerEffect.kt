/*
 * Declares the one-shot effects the workout player emits: a switch to landscape, a switch to
 * portrait and a music selection request, none carrying data.
 */
package tech.torravel.walkfit.features.workout.ui.player.model

import androidx.compose.runtime.Immutable
import tech.torravel.fitapps_arch.mvi.MviEffect

@Immutable
sealed interface WorkoutPlayerEffect : MviEffect {
    data object SetLandscapeMode : WorkoutPlayerEffect
    data object SetPortraitMode : WorkoutPlayerEffect
    data object SelectMusic : WorkoutPlayerEffect
}
