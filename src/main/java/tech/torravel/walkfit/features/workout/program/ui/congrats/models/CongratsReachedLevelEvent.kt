/*
 * Events that the reached-level congratulations screen feeds into its MVI flow: a tap to open the
 * workout program, and the screen having finished loading.
 */
package tech.torravel.walkfit.features.workout.program.ui.congrats.models

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable

import tech.torravel.fitapps_arch.mvi.MviEvent

@Stable
internal interface CongratsReachedLevelEvent : MviEvent {
    @Immutable
    object OpenWorkoutProgramClick : CongratsReachedLevelEvent

    @Immutable
    object ScreenLoaded : CongratsReachedLevelEvent
}
