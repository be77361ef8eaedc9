/*
 * One-off effects of the music app picker: close the picker, or open another app named by its
 * package name.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.music.model

import androidx.compose.runtime.Immutable
import tech.torravel.fitapps_arch.mvi.MviEffect

@Immutable
sealed interface MusicAppsEffect : MviEffect {
    @Immutable
    data object Close : MusicAppsEffect

    @Immutable
    data class OpenApp(val packageName: String) : MusicAppsEffect
}
