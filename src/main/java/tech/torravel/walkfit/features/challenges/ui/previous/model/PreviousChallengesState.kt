/*
 * Screen state holding the completed challenge rows as a persistent list; ItemsStateUpdater with
 * kind 0 builds it.
 */
package tech.torravel.walkfit.features.challenges.ui.previous.model

import androidx.compose.runtime.Immutable
import kotlinx.collections.immutable.PersistentList
import tech.torravel.fitapps_arch.mvi.MviState

@Immutable
data class PreviousChallengesState(
    val completedChallenges: PersistentList<CompletedChallengeItem>,
) : MviState
