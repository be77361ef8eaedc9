/*
 * Events the reached-level congrats screen sends: the user tapping to open the workout program,
 * and the screen finishing loading.
 */
package tech.torravel.walkfit.features.workout_plan.ui.congrats.models

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import tech.torravel.fitapps_arch.mvi.MviEvent

@Stable
sealed interface CongratsReachedLevelEvent : MviEvent {
    @Immutable
    data object OpenWorkoutProgramClick : CongratsReachedLevelEvent

    @Immutable
    data object ScreenLoaded : CongratsReachedLevelEvent
}
