/*
 * Defines the user events sent into the music app picker's MVI flow; tapping an item for a given
 * app is the only one.
 */
package tech.torravel.walkfit.features.workout.ui.music.model

import androidx.compose.runtime.Immutable

import tech.torravel.fitapps_arch.mvi.MviEvent
import tech.torravel.walkfit.models.other.MusicApp

@Immutable
sealed interface MusicAppsEvent : MviEvent {

    @Immutable
    data class ItemClick(val app: MusicApp) : MusicAppsEvent

}
