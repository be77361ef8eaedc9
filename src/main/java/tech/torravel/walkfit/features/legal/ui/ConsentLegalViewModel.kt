/*
 * Drives the legal consent popup by holding a checkbox flag and the remote legal popup config, and
 * turning UI events into state, effects and analytics. SetUp, sent from init, combines the
 * non-null config with the flag into DataUpdated events, which copy the URL, the consent type and
 * the agreement into state. Clicks toggle the flag or emit policy and web-back navigation as
 * effects. Continue logs an event, stores the current time as the last agreement, then navigates
 * up. Every analytics call first waits for a non-null config.
 */
package tech.torravel.walkfit.features.legal.ui

import androidx.compose.runtime.Stable
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalDateTime
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.stateIn
import tech.torravel.fitapps_arch.mvi.MviViewModel
import tech.torravel.fitapps_core_android.data_store.save
import tech.torravel.walkfit.common.analytics.AppAnalyticsTracker
import tech.torravel.walkfit.core.extensions.firstNotNull
import tech.torravel.walkfit.domain.remote_configs.provider.RemoteConfigsProvider
import tech.torravel.walkfit.domain_impl.legal.interactors.GetLastLegalAgreedInteractorImpl
import tech.torravel.walkfit.features.legal.ui.model.ConsentLegalEffect
import tech.torravel.walkfit.features.legal.ui.model.ConsentLegalEvent
import tech.torravel.walkfit.features.legal.ui.model.ConsentLegalState
import tech.torravel.walkfit.models.remote_configs.LegalPopupConfig
import tech.torravel.walkfit.models.remote_configs.enums.ConsentType

@Stable
@HiltViewModel
class ConsentLegalViewModel @Inject constructor(
    private val analyticsTracker: AppAnalyticsTracker,
    private val getLastLegalAgreedInteractor: GetLastLegalAgreedInteractorImpl,
    remoteConfigsProvider: RemoteConfigsProvider,
    dispatcher: CoroutineDispatcher,
) : MviViewModel<ConsentLegalState, ConsentLegalEvent, ConsentLegalEffect>(
    ConsentLegalState(
        url = "",
        consentType = ConsentType.NOTIFICATION,
        isUserAgreed = false,
        isContinueEnabled = false,
    ),
    dispatcher,
) {
    /**
     * The checkbox value is kept outside the UI state. AgreedClick is the only writer, and the
     * SetUp combine mirrors it into state.
     */
    private val isAgreed = MutableStateFlow(false)
    /**
     * Starts as null and is collected lazily, only after the first subscriber. Every reader
     * filters out null or waits for a non-null value, so nothing runs without a config.
     */
    private val legalPopupConfig: StateFlow<LegalPopupConfig?> = remoteConfigsProvider.getRemoteConfigValue { it.legalPopupConfig }
        .stateIn(viewModelScope, SharingStarted.Lazily, null)

    init {
        // Sending SetUp here starts the config and checkbox subscription as soon as the ViewModel
        // is created.
        sendEvent(ConsentLegalEvent.SetUp)
    }

    override fun ModificationScope.handleEvent() {
        when (val event = this.event) {
            is ConsentLegalEvent.SetUp -> {
                // Re-emits a DataUpdated event whenever the config or the checkbox state changes
                collectEvents(
                    combine(
                        legalPopupConfig.filterNotNull(),
                        isAgreed,
                    ) { config, isChecked ->
                        ConsentLegalEvent.DataUpdated(config, isChecked)
                    }
                )
            }

            is ConsentLegalEvent.WebBackClick -> sendEffect(ConsentLegalEffect.NavigateWebBack)
            is ConsentLegalEvent.DataUpdated -> changeState {
                // The URL and consent type come from the config; Continue is enabled once the
                // checkbox is ticked.
                it.copy(
                    url = event.config.highlightUrl,
                    consentType = event.config.consentType,
                    isUserAgreed = event.isUserAgreed,
                    isContinueEnabled = event.isUserAgreed,
                )
            }

            is ConsentLegalEvent.AgreedClick -> {
                // Clicking twice returns the flag to false. The state changes only through the
                // combine from SetUp, not here.
                isAgreed.value = !isAgreed.value
                launch {
                    // The flag is read after this wait, so is_selected reports its value at the
                    // time the event is sent.
                    val config = legalPopupConfig.firstNotNull()
                    analyticsTracker.trackEventWithParams(
                        "legal_popup__checkbox__click",
                        "is_selected" to isAgreed.value,
                        "updated_at" to config.updatedAt.toString(),
                        "consent_type" to config.consentType.key,
                        "highlight_url" to config.highlightUrl,
                    )
                }
            }

            is ConsentLegalEvent.PolicyClick -> sendEffect(ConsentLegalEffect.OpenPolicy(event.url))
            is ConsentLegalEvent.ContinueClick -> {
                // The event is logged first, then the agreement time is saved, and NavigateUp is
                // sent only after the save call returns.
                launch {
                    val config = legalPopupConfig.firstNotNull()
                    analyticsTracker.trackEventWithParams(
                        "legal_popup__continue__click",
                        "updated_at" to config.updatedAt.toString(),
                        "consent_type" to config.consentType.key,
                        "highlight_url" to config.highlightUrl,
                    )
                    // LocalDateTime.now() is the device's local time and carries no zone.
                    getLastLegalAgreedInteractor.lastLegalAgreedTime
                        .save(LocalDateTime.now())
                    sendEffect(ConsentLegalEffect.NavigateUp)
                }
            }

            is ConsentLegalEvent.ScreenLoaded -> launch {
                // The screen-load event sends a fixed version of DEFAULT together with the
                // config's fields.
                val config = legalPopupConfig.firstNotNull()
                analyticsTracker.trackEventWithParams(
                    "legal_popup__screen__load",
                    "version" to "DEFAULT",
                    "updated_at" to config.updatedAt.toString(),
                    "consent_type" to config.consentType.key,
                    "highlight_url" to config.highlightUrl,
                )
            }
        }
    }
}
