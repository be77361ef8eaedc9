/*
 * Lists the events the consent legal screen's MVI flow takes in: the set-up and screen-loaded
 * lifecycle signals, taps on continue, agree, web back and a policy link, and a data update.
 */
package tech.torravel.walkfit.features.legal.ui.model

import androidx.compose.runtime.Immutable
import tech.torravel.fitapps_arch.mvi.MviEvent
import tech.torravel.walkfit.models.remote_configs.LegalPopupConfig

@Immutable
sealed interface ConsentLegalEvent : MviEvent {
    /**
     * Carries the remote legal popup config and whether the user has already agreed, so both reach
     * the handler in one event.
     */
    @Immutable
    data class DataUpdated(
        val config: LegalPopupConfig,
        val isUserAgreed: Boolean,
    ) : ConsentLegalEvent

    @Immutable
    data object ScreenLoaded : ConsentLegalEvent

    @Immutable
    data object SetUp : ConsentLegalEvent

    @Immutable
    data object ContinueClick : ConsentLegalEvent

    @Immutable
    data class PolicyClick(val url: String) : ConsentLegalEvent

    @Immutable
    data object WebBackClick : ConsentLegalEvent

    @Immutable
    data object AgreedClick : ConsentLegalEvent
}
