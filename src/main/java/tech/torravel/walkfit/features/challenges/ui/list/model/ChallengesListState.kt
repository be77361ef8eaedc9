/*
 * Holds the screen state as the ordered rows of the challenges list, kept in a persistent list.
 */
package tech.torravel.walkfit.features.challenges.ui.list.model

import androidx.compose.runtime.Immutable
import kotlinx.collections.immutable.PersistentList
import tech.torravel.fitapps_arch.mvi.MviState

@Immutable
data class ChallengesListState(
    val items: PersistentList<ChallengeItem>
) : MviState
