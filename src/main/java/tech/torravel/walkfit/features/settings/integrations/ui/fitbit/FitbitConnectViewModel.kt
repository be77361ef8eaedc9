/*
 * Drives a Fitbit connect screen: it fetches an authorization link for the user to open, then
 * processes the redirect intent that comes back and closes the screen with success. Events reach
 * handleEvent, which tracks analytics, runs the two interactor calls through launchWithProgress
 * and sends one-off effects for navigation, URL opening and errors. Both calls write their
 * progress into the shared isConnecting flag. That flag is turned into DataUpdated events, so the
 * state's isLoading follows whichever call is running. SetUp is sent from init, so this progress
 * collection is set up before any user event.
 */
package tech.torravel.walkfit.features.settings.integrations.ui.fitbit

import android.content.Intent
import androidx.compose.runtime.Stable
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combineTransform
import tech.torravel.fitapps_arch.mvi.MviViewModel
import tech.torravel.walkfit.common.analytics.AppAnalyticsTracker
import tech.torravel.walkfit.core.extensions.toAppError
import tech.torravel.walkfit.core.utils.ErrorLogger
import tech.torravel.walkfit.domain_impl.integrations.interactors.fitbit.GetFitbitAuthLinkInteractorImpl
import tech.torravel.walkfit.domain_impl.integrations.interactors.fitbit.ProcessFitbitAuthResultLinkInteractorImpl
import tech.torravel.walkfit.features.settings.integrations.ui.fitbit.model.FitbitConnectEffect
import tech.torravel.walkfit.features.settings.integrations.ui.fitbit.model.FitbitConnectEvent
import tech.torravel.walkfit.features.settings.integrations.ui.fitbit.model.FitbitConnectState
import tech.torravel.walkfit.utils.AppErrorLogger

/**
 * Starts with isLoading false; the interactors are injected as concrete implementation classes.
 */
@Stable
@HiltViewModel
internal class FitbitConnectViewModel @Inject constructor(
    private val analyticsTracker: AppAnalyticsTracker,
    private val getFitbitAuthLinkInteractor: GetFitbitAuthLinkInteractorImpl,
    private val processFitbitAuthResultLinkInteractor: ProcessFitbitAuthResultLinkInteractorImpl,
    private val errorLogger: AppErrorLogger,
    dispatcher: CoroutineDispatcher,
) : MviViewModel<FitbitConnectState, FitbitConnectEvent, FitbitConnectEffect>(
    initialState = FitbitConnectState(isLoading = false),
    dispatcher = dispatcher,
) {

    /**
     * The single source for the loading flag: both launchWithProgress calls set it, and the SetUp
     * flow mirrors it into state.
     */
    private val isConnecting = MutableStateFlow(false)

    init {
        sendEvent(FitbitConnectEvent.SetUp)
    }

    override fun ModificationScope.handleEvent() {
        when (val event = this.event) {
            FitbitConnectEvent.SetUp -> {
                // With one source flow, the values array holds only isConnecting, so it[0] is its
                // current value. For example, true becomes DataUpdated(isLoading = true).
                collectFlow(
                    combineTransform(
                        isConnecting,
                        transform = {
                            FitbitConnectEvent.DataUpdated(isLoading = it[0])
                                .also { event -> emit(event) }
                        },
                    ),
                )
            }

            FitbitConnectEvent.ScreenLoaded -> {
                analyticsTracker.trackEventWithParams("settings_fitbit__screen__load")
            }

            is FitbitConnectEvent.DataUpdated -> {
                // The only branch that changes state; the other branches act through effects and
                // isConnecting.
                changeState { copy(isLoading = event.isLoading) }
            }

            FitbitConnectEvent.BackPressed -> {
                analyticsTracker.trackEventWithParams("settings_fitbit__back__click")
                // withSuccess is false here and true only after the redirect data has been
                // processed, so the caller can tell a cancel from a completed connection.
                sendEffect(FitbitConnectEffect.NavigateUp(withSuccess = false))
            }

            FitbitConnectEvent.ConnectClick -> {
                analyticsTracker.trackEventWithParams("settings_fitbit__connect__click")

                // The URL is only handed to the screen as an OpenUrl effect. Connection finishes
                // later, when the browser redirect arrives as a HandleIntent event.
                launchWithProgress(
                    onProgressChange = { inProgress ->
                        isConnecting.value = inProgress
                    },
                    onError = errorHandler@{ error ->
                        errorLogger.log(
                            exception = ReceiveFitbitAuthorisationUrlException(
                                message = "Failed to receive Fitbit authorization url from the server",
                                cause = error,
                            ),
                            domain = ErrorLogger.Domain.Fitbit,
                            targets = setOf(ErrorLogger.Target.Sentry),
                        )

                        // The failure is logged to Sentry under the Fitbit domain and is also
                        // shown to the user as an app error.
                        sendEffect(FitbitConnectEffect.ShowError((error as Exception).toAppError()))

                        return@errorHandler true
                    },
                    apiAction = {
                        val authUrl = getFitbitAuthLinkInteractor()
                        sendEffect(FitbitConnectEffect.OpenUrl(authUrl))
                    },
                )
            }

            is FitbitConnectEvent.HandleIntent -> {
                val intentAction = event.intent.action
                // Only ACTION_VIEW intents, such as the redirect link, are processed; any other
                // action is ignored and leaves the state as it is.
                if (intentAction == Intent.ACTION_VIEW) {
                    // A missing data string is passed to the interactor as an empty string, not
                    // null. NavigateUp is sent only if processing returns without throwing.
                    launchWithProgress(
                        onProgressChange = { inProgress ->
                            isConnecting.value = inProgress
                        },
                        onError = errorHandler@{ error ->
                            errorLogger.log(
                                exception = ProcessFitbitAuthorizationDataException(
                                    message = "Failed to process authorization data from Fitbit redirect url",
                                    cause = error,
                                ),
                                domain = ErrorLogger.Domain.Fitbit,
                                targets = setOf(ErrorLogger.Target.Sentry),
                            )

                            // Same reporting path as the link request, but with a distinct
                            // exception type so the two failures can be told apart in the logs.
                            sendEffect(FitbitConnectEffect.ShowError((error as Exception).toAppError()))

                            return@errorHandler true
                        },
                        apiAction = {
                            val uri = event.intent.dataString.orEmpty()
                            processFitbitAuthResultLinkInteractor(uri)

                            sendEffect(FitbitConnectEffect.NavigateUp(withSuccess = true))
                        },
                    )
                }
            }
        }
    }
}
