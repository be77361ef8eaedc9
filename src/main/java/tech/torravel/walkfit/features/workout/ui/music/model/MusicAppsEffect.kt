/*
 * Defines the one-shot effects the music app picker's MVI flow can emit: opening an app by its
 * package name, or closing.
 */
package tech.torravel.walkfit.features.workout.ui.music.model

import androidx.compose.runtime.Immutable

import tech.torravel.fitapps_arch.mvi.MviEffect

@Immutable
sealed interface MusicAppsEffect : MviEffect {

    @Immutable
    data class OpenApp(val packageName: String) : MusicAppsEffect

    @Immutable
    data object Close : MusicAppsEffect

}
