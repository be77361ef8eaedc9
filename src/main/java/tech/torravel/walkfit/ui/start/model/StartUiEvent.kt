/*
 * Lists the events the start screen sends as an MviEvent. They are screen loaded, setup, taps on
 * the get-started and login buttons, and taps on the three policy links.
 */
package tech.torravel.walkfit.ui.start.model

import androidx.compose.runtime.Immutable
import tech.torravel.fitapps_arch.mvi.MviEvent

@Immutable
sealed interface StartUiEvent : MviEvent {

    @Immutable
    data object ScreenLoaded : StartUiEvent

    @Immutable
    data object GetStartedClick : StartUiEvent

    @Immutable
    data object LoginClick : StartUiEvent

    @Immutable
    data object TermsOfUseClick : StartUiEvent

    @Immutable
    data object PrivacyPolicyClick : StartUiEvent

    @Immutable
    data object SubscriptionTermsClick : StartUiEvent

    @Immutable
    data object SetUp : StartUiEvent
}
