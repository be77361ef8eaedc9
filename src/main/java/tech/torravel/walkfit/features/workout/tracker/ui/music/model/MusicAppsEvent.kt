/*
 * User input the music app picker handles; its only event is a tap on a listed entry, carrying
 * that entry's MusicApp.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.music.model

import androidx.compose.runtime.Immutable
import tech.torravel.fitapps_arch.mvi.MviEvent
import tech.torravel.walkfit.models.other.MusicApp

@Immutable
sealed interface MusicAppsEvent : MviEvent {
    @Immutable
    data class ItemClick(val app: MusicApp) : MusicAppsEvent
}
