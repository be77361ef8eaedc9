/*
 * Declares the events the challenge-accepted screen sends; ScreenLoaded is the only event defined
 * here.
 */
package tech.torravel.walkfit.features.challenges.ui.accepted.model

import androidx.compose.runtime.Immutable

import tech.torravel.fitapps_arch.mvi.MviEvent

@Immutable
sealed interface ChallengeAcceptedEvent : MviEvent {

    @Immutable
    data object ScreenLoaded : ChallengeAcceptedEvent

}
