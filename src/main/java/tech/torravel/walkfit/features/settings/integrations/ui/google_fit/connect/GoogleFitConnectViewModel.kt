/*
 * Drives the Google Fit connect screen as an MVI view model. UI events go through handleEvent,
 * which toggles a single boolean in state and emits one-shot effects for navigation, sign-in and
 * messages. Creation dispatches SetUp, which subscribes to the client's connection flow so that a
 * connected report opens the configure screen. A connect tap checks the network before requesting
 * a sign-in intent. The activity result returns as SetRequestResult, and its failures are mapped
 * to messages and analytics statuses in handleError.
 */
package tech.torravel.walkfit.features.settings.integrations.ui.google_fit.connect

import androidx.compose.runtime.Stable

import com.walkfit.weightloss.steptracker.pedometer.R

import dagger.hilt.android.lifecycle.HiltViewModel

import java.net.SocketTimeoutException

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher

import tech.torravel.fitapps_analytics.AnalyticsTracker
import tech.torravel.fitapps_arch.mvi.MviViewModel
import tech.torravel.fitapps_core.utils.GlobalExceptionLogger
import tech.torravel.fitapps_watch.exceptions.auth.AccessDeniedException
import tech.torravel.fitapps_watch.exceptions.auth.AuthorizationException
import tech.torravel.walkfit.core_android.NetworkStateManager
import tech.torravel.walkfit.domain.integrations.GoogleFitClient
import tech.torravel.walkfit.features.settings.integrations.ui.google_fit.connect.model.GoogleFitConnectEffect
import tech.torravel.walkfit.features.settings.integrations.ui.google_fit.connect.model.GoogleFitConnectEvent
import tech.torravel.walkfit.features.settings.integrations.ui.google_fit.connect.model.GoogleFitConnectState

/**
 * The initial state is GoogleFitConnectState(false), which is also the value restored after every
 * handled activity result.
 */
@Stable
@HiltViewModel
class GoogleFitConnectViewModel @Inject constructor(
    private val analyticsTracker: AnalyticsTracker,
    private val networkStateManager: NetworkStateManager,
    private val googleFitClient: GoogleFitClient,
    ioDispatcher: CoroutineDispatcher
) : MviViewModel<GoogleFitConnectState, GoogleFitConnectEvent, GoogleFitConnectEffect>(
    GoogleFitConnectState(false),
    ioDispatcher
) {

    init {
        // Runs once per view model instance, so the connection flow is collected only once,
        // however often the screen recomposes.
        dispatchEvent(GoogleFitConnectEvent.SetUp)
    }

    override fun ModificationScope.handleEvent() { val scope = this
        // The cast throws ClassCastException if an event of any other type is dispatched here.
        val event = scope.event as GoogleFitConnectEvent
        if (event == GoogleFitConnectEvent.SetUp) {
            val flow = googleFitClient.connectionStateFlow()
            // Every value from the flow, including false, becomes a DataUpdated event, but only
            // true values lead to any action.
            collectEvents({ isConnected: Boolean -> GoogleFitConnectEvent.DataUpdated(isConnected) }, flow)
        } else if (event == GoogleFitConnectEvent.ScreenLoaded) {
            analyticsTracker.trackEvent("googlefit_connect__screen__load")
        } else if (event == GoogleFitConnectEvent.BackPressed) {
            analyticsTracker.trackEvent("googlefit_connect__back__click")
            scope.sendEffect(GoogleFitConnectEffect.NavigateUp)
        } else if (event is GoogleFitConnectEvent.ConnectClick) {
            // Offline taps never reach the client; the user sees the network error string instead.
            if (networkStateManager.isNetworkAvailable()) {
                scope.sendEffect(GoogleFitConnectEffect.StartActivityForResult(googleFitClient.signInIntent))
            } else {
                scope.sendEffect(GoogleFitConnectEffect.ShowError(R.string.gfit_connect_netowork_error))
            }
        } else if (event is GoogleFitConnectEvent.DataUpdated) {
            if (event.isConnected) {
                // This fires on every true emission, so repeated true values send repeated
                // analytics events and navigation effects.
                trackClick("success.full")
                scope.sendEffect(GoogleFitConnectEffect.OpenConfigureScreen)
            }
        } else if (event is GoogleFitConnectEvent.SetRequestResult) {
            // Android uses 0 for a cancelled activity, so a cancelled sign-in skips all handling
            // and leaves the state untouched.
            if (event.resultCode != 0) {
                try {
                    // The flag is set to true before the client call. The finally block resets it
                    // to false whether the call returns true, returns false or throws.
                    scope.changeState { GoogleFitConnectState(true) }
                    // A false result produces no effect at all; only true shows success.
                    if (googleFitClient.handleActivityResult(event.resultCode)) {
                        scope.sendEffect(GoogleFitConnectEffect.ShowSuccess())
                    }
                } catch (e: Exception) {
                    handleError(scope, e)
                } finally {
                    scope.changeState { GoogleFitConnectState(false) }
                }
            }
        }
    }

    /**
     * Maps a failure to one analytics status and one message effect, then always logs the
     * exception. The order of the branches decides which message wins when an exception matches
     * more than one type.
     */
    fun handleError(scope: ModificationScope, exc: Exception) {
        if (exc is AccessDeniedException) {
            trackClick("error.access_denied")
            scope.sendEffect(GoogleFitConnectEffect.ShowError(R.string.integration_connect_fail_access_denied))
        } else if (exc is AuthorizationException) {
            trackClick("error.other")
            val message = exc.message
            // Prefers the exception's own text, and a null message falls back to the generic error
            // string.
            if (message != null) {
                scope.sendEffect(GoogleFitConnectEffect.ShowErrorMessage(message))
            } else {
                scope.sendEffect(GoogleFitConnectEffect.ShowError(R.string.error_common))
            }
        } else if (exc is SocketTimeoutException) {
            trackClick("error.time_out")
            scope.sendEffect(GoogleFitConnectEffect.ShowError(R.string.integration_connect_fail_timeout))
        } else {
            trackClick("error.other")
            scope.sendEffect(GoogleFitConnectEffect.ShowError(R.string.error_common))
        }
        GlobalExceptionLogger.logException(exc)
    }

    /**
     * All statuses share one event name and differ only in the status parameter; for example,
     * trackClick("error.time_out") sends status=error.time_out.
     */
    fun trackClick(str: String) {
        analyticsTracker.trackEventWithParams("googlefit_connect__button__click", Pair("status", str))
    }
}
