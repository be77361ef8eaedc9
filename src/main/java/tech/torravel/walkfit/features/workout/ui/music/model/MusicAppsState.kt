/*
 * Holds the music app picker's MVI state as a persistent list, so each change yields a new list
 * value.
 */
package tech.torravel.walkfit.features.workout.ui.music.model

import androidx.compose.runtime.Immutable

import kotlinx.collections.immutable.PersistentList

import tech.torravel.fitapps_arch.mvi.MviState

@Immutable
data class MusicAppsState(
    val items: PersistentList<MusicAppItem>,
) : MviState
