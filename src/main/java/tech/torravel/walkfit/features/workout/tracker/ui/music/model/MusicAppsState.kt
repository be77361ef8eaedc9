/*
 * Music app picker state: the entries to draw, held in a persistent list so the state stays
 * immutable.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.music.model

import androidx.compose.runtime.Immutable
import kotlinx.collections.immutable.PersistentList
import tech.torravel.fitapps_arch.mvi.MviState

@Immutable
data class MusicAppsState(val items: PersistentList<MusicAppItem>) : MviState
