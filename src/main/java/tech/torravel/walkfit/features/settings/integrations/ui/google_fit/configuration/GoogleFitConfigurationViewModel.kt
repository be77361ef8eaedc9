/*
 * Runs the Google Fit settings screen as an MVI view model. The screen sends events, and
 * handleEvent turns each one into analytics calls, state changes or one-shot effects for the
 * screen to consume. Only the disconnect flow changes state. DisconnectClick opens a confirm
 * dialog through an effect, and confirming calls googleFitClient.disconnect while isLoading is
 * true. The result is then reported through success or error effects.
 */
package tech.torravel.walkfit.features.settings.integrations.ui.google_fit.configuration

import androidx.compose.runtime.Stable
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import tech.torravel.walkfit.common.analytics.AppAnalyticsTracker
import tech.torravel.fitapps_arch.mvi.MviViewModel
import tech.torravel.fitapps_core.utils.GlobalExceptionLogger
import tech.torravel.walkfit.domain.integrations.GoogleFitClient
import tech.torravel.walkfit.features.settings.integrations.ui.google_fit.configuration.model.GoogleFitConfigurationEffect
import tech.torravel.walkfit.features.settings.integrations.ui.google_fit.configuration.model.GoogleFitConfigurationEvent
import tech.torravel.walkfit.features.settings.integrations.ui.google_fit.configuration.model.GoogleFitConfigurationState

@Stable
@HiltViewModel
class GoogleFitConfigurationViewModel @Inject constructor(
    private val analyticsTracker: AppAnalyticsTracker,
    private val googleFitClient: GoogleFitClient,
    defaultDispatcher: CoroutineDispatcher,
) : MviViewModel<GoogleFitConfigurationState, GoogleFitConfigurationEvent, GoogleFitConfigurationEffect>(
    initialState = GoogleFitConfigurationState(
        isLoading = false
    ),
    dispatcher = defaultDispatcher,
) {

    override fun ModificationScope.handleEvent() {
        when (event) {
            GoogleFitConfigurationEvent.ScreenLoaded -> {
                analyticsTracker.trackEventWithParams("googlefit__screen__load")
            }

            GoogleFitConfigurationEvent.BackPressed -> {
                analyticsTracker.trackEventWithParams("googlefit__back__click")
                sendEffect(GoogleFitConfigurationEffect.NavigateUp)
            }

            // No analytics is sent here; tracking waits until the dialog is answered with cancel
            // or confirm.
            GoogleFitConfigurationEvent.DisconnectClick -> {
                sendEffect(GoogleFitConfigurationEffect.OpenConfirmDialog)
            }

            GoogleFitConfigurationEvent.CancelClick -> {
                trackDisconnect("cancel")
                sendEffect(GoogleFitConfigurationEffect.CloseConfirmDialog)
            }

            // Work runs inside launchJob. The dialog closes first, so it is not left open while
            // the screen shows loading.
            GoogleFitConfigurationEvent.DisconnectConfirmClick -> launch {
                sendEffect(GoogleFitConfigurationEffect.CloseConfirmDialog)
                try {
                    // isLoading is true only while disconnect is running. The finally block resets
                    // it whether the call succeeds or throws.
                    changeState { GoogleFitConfigurationState(isLoading = true) }
                    googleFitClient.disconnect()

                    sendEffect(GoogleFitConfigurationEffect.ShowSuccess)

                    trackDisconnect("disconnect")
                    // NavigateUp comes only after a successful disconnect, so after an error the
                    // user stays on this screen.
                    sendEffect(GoogleFitConfigurationEffect.NavigateUp)
                } catch (ex: CancellationException) {
                    throw ex
                } catch (ex: Exception) {
                    trackDisconnect("error")
                    sendEffect(GoogleFitConfigurationEffect.ShowError)
                    GlobalExceptionLogger.report(ex)
                } finally {
                    changeState { GoogleFitConfigurationState(isLoading = false) }
                }
            }
        }
    }

    /**
     * All three outcomes share one event name and differ only in the action parameter: "cancel",
     * "disconnect" or "error".
     */
    private fun trackDisconnect(action: String) {
        analyticsTracker.trackEventWithParams(
            event = "googlefit__disconnect__click", "action" to action,
        )
    }
}
