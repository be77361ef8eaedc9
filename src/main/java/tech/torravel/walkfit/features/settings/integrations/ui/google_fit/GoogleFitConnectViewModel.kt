/*
 * Runs the Google Fit connect screen by turning each UI event into analytics calls, checks and
 * one-shot effects for the screen to act on. A connect click checks Play Services, then the
 * network, and only then emits the sign-in intent. The screen launches that intent and sends back
 * its result code as SetRequestResult, which drives the permission check. State holds one boolean:
 * it is set true while that check runs and reset to false in a finally block.
 */
package tech.torravel.walkfit.features.settings.integrations.ui.google_fit

import tech.torravel.walkfit.R
import androidx.compose.runtime.Stable
import dagger.hilt.android.lifecycle.HiltViewModel
import java.net.SocketTimeoutException
import javax.inject.Inject
import kotlin.io.AccessDeniedException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first
import tech.torravel.fitapps_arch.mvi.MviViewModel
import tech.torravel.fitapps_core.utils.GlobalExceptionLogger
import tech.torravel.walkfit.common.analytics.AppAnalyticsTracker
import tech.torravel.walkfit.core_android.NetworkStateManager
import tech.torravel.walkfit.domain.integrations.GoogleFitClient
import tech.torravel.walkfit.domain_impl.integrations.interactors.IsGooglePlayServicesAvailableInteractorImpl
import tech.torravel.walkfit.domain_impl.integrations.interactors.google_fit.TrackGoogleFitConnectionStatusInteractorImpl
import tech.torravel.walkfit.features.settings.integrations.ui.google_fit.model.GoogleFitConnectEffect
import tech.torravel.walkfit.features.settings.integrations.ui.google_fit.model.GoogleFitConnectEvent
import tech.torravel.walkfit.features.settings.integrations.ui.google_fit.model.GoogleFitConnectState

/**
 * Starts with the state flag false, and only the SetRequestResult branch changes it.
 */
@Stable
@HiltViewModel
class GoogleFitConnectViewModel @Inject constructor(
    private val analyticsTracker: AppAnalyticsTracker,
    private val networkStateManager: NetworkStateManager,
    private val googleFitClient: GoogleFitClient,
    private val trackGoogleFitConnectionStatusInteractor: TrackGoogleFitConnectionStatusInteractorImpl,
    private val isGooglePlayServicesAvailableInteractor: IsGooglePlayServicesAvailableInteractorImpl,
    dispatcher: CoroutineDispatcher
) : MviViewModel<GoogleFitConnectState, GoogleFitConnectEvent, GoogleFitConnectEffect>(
    initialState = GoogleFitConnectState(false),
    dispatcher = dispatcher
) {
    /**
     * ScreenLoaded and BackPressed are handled at once, while ConnectClick and SetRequestResult
     * start coroutines, so their effects arrive later.
     */
    override fun ModificationScope.handleEvent() {
        when (val event = this.event) {
            GoogleFitConnectEvent.ScreenLoaded -> {
                analyticsTracker.trackEventWithParams("settings_google_fit__screen__load")
            }

            is GoogleFitConnectEvent.ConnectClick -> {
                analyticsTracker.trackEventWithParams("settings_google_fit__connect__click")
                launch {
                        // first() takes only the current availability value and stops collecting,
                        // so later changes to it do not re-trigger this branch.
                        val isGooglePlayServicesAvailable =
                            isGooglePlayServicesAvailableInteractor().first()
                        if (!isGooglePlayServicesAvailable) {
                            sendEffect(GoogleFitConnectEffect.OpenGooglePlayServiceErrorAlert)
                        } else {
                            // The network is checked only when Play Services is available, so an
                            // offline device without Play Services gets the Play Services alert,
                            // not the no-connection error.
                            val isNetworkAvailable = networkStateManager.isConnected()
                            if (isNetworkAvailable) {
                                // The intent goes out as an effect rather than being started here,
                                // and the screen's activity result comes back through
                                // SetRequestResult.
                                sendEffect(
                                    GoogleFitConnectEffect.StartActivityForResult(
                                        googleFitClient.signInIntent
                                    )
                                )
                            } else {
                                sendEffect(
                                    GoogleFitConnectEffect.ShowError(
                                        tech.torravel.fitapps_core_android.R.string.global_alert_no_connection
                                    )
                                )
                            }
                        }
                    }
            }

            is GoogleFitConnectEvent.SetRequestResult -> {
                // A result code of 0 (Activity.RESULT_CANCELED on Android) skips everything: no
                // state change, no effect and no error.
                if (event.resultCode != 0) launch {
                    try {
                        // The flag is raised before the suspending permission check so it stays on
                        // for the whole call, and the finally block lowers it on success, on a
                        // false result and on any exception.
                        changeState { GoogleFitConnectState(true) }

                                val isConnect =
                                    googleFitClient.checkPermission(event.resultCode)
                                // When checkPermission returns false, no effect is sent, so the
                                // screen stays open with the flag reset.
                                if (isConnect) {
                                    // Tracking runs before NavigateUp(true), so if it throws, the
                                    // catch below shows an error and no navigation happens.
                                    trackGoogleFitConnectionStatusInteractor.track()
                                    sendEffect(
                                        GoogleFitConnectEffect.NavigateUp(
                                            true
                                        )
                                    )
                                }
                    } catch (e: Exception) {
                        // Two exception types get their own messages, and any other exception
                        // falls through to the common alert.
                        when (e) {
                            is AccessDeniedException -> {
                                sendEffect(GoogleFitConnectEffect.ShowError(R.string.global_alert_error_access_denied))
                            }

                            is SocketTimeoutException -> {
                                sendEffect(GoogleFitConnectEffect.ShowError(R.string.global_alert_error_timeout))
                            }

                            else -> {
                                sendEffect(
                                    GoogleFitConnectEffect.ShowError(
                                        tech.torravel.fitapps_core_android.R.string.global_alert_common
                                    )
                                )
                            }
                        }
                        // Every caught exception is logged after its error effect has been sent.
                        GlobalExceptionLogger.log(e)
                    } finally {
                        changeState { GoogleFitConnectState(false) }
                    }
                }
            }

            GoogleFitConnectEvent.BackPressed -> {
                analyticsTracker.trackEventWithParams("settings_google_fit__back__click")
                // Back sends NavigateUp(false), unlike the successful connect path, which sends
                // true.
                sendEffect(GoogleFitConnectEffect.NavigateUp(false))
            }
        }
    }
}
