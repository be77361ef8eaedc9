/*
 * Events for the previous-challenges MVI flow. SetUp carries no data, while DataUpdated delivers a
 * fresh list of completed Challenge models to process.
 */
package tech.torravel.walkfit.features.challenges.ui.previous.model

import androidx.compose.runtime.Immutable
import tech.torravel.fitapps_arch.mvi.MviEvent
import tech.torravel.walkfit.models.challenges.Challenge

@Immutable
sealed interface PreviousChallengesEvent : MviEvent {

    @Immutable
    data object SetUp : PreviousChallengesEvent

    @Immutable
    data class DataUpdated(val completedChallenges: List<Challenge>) : PreviousChallengesEvent

}
