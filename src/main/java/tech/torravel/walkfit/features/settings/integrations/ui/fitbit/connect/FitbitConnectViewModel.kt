/*
 * Drives the Fitbit connect screen with an MVI view model whose state is a single boolean, true
 * only while an authorization intent is being handled. Creating the model sends SetUp, which
 * subscribes to the Fitbit authorization flow; every true value from it is tracked and turns into
 * an OpenConfigureScreen effect. An incoming intent is handed to Fitbit inside a state
 * transaction, and its failures become analytics statuses and error effects. Connect clicks open
 * the Fitbit page, and back presses are tracked before navigating up.
 */
package tech.torravel.walkfit.features.settings.integrations.ui.fitbit.connect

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
import tech.torravel.fitapps_watch.fitbit.Fitbit
import tech.torravel.walkfit.core.extensions.toAppError
import tech.torravel.walkfit.features.settings.integrations.ui.fitbit.connect.model.FitbitConnectEffect
import tech.torravel.walkfit.features.settings.integrations.ui.fitbit.connect.model.FitbitConnectEvent
import tech.torravel.walkfit.features.settings.integrations.ui.fitbit.connect.model.FitbitConnectState

/**
 * Starts with the busy flag false, so no progress is shown until an intent arrives.
 */
@Stable
@HiltViewModel
class FitbitConnectViewModel @Inject constructor(
    val analyticsTracker: AnalyticsTracker,
    val fitbit: Fitbit,
    scheduler: CoroutineDispatcher,
) : MviViewModel<FitbitConnectState, FitbitConnectEvent, FitbitConnectEffect>(
    FitbitConnectState(false),
    scheduler
) {

    init {
        // Sent from init, so observing authorization does not depend on the screen dispatching
        // anything.
        sendEvent(FitbitConnectEvent.SetUp)
    }

    override fun ModificationScope.handleEvent() { val scope = this
        when (val event = scope.event) {
            // Maps each authorization value into a DataUpdated event, which this same handler then
            // processes.
            FitbitConnectEvent.SetUp -> collectEvents(
                { isAuthorized: Boolean -> FitbitConnectEvent.DataUpdated(isAuthorized) },
                fitbit.observeAuthorized()
            )

            FitbitConnectEvent.ScreenLoaded -> analyticsTracker.track("fitbit_connect__screen__load")
            is FitbitConnectEvent.HandleIntent -> scope.launchTransaction { val stateTransactionScope = this
                try {
                    // Raised before the call to Fitbit, so the UI can show progress while it runs.
                    stateTransactionScope.changeState { FitbitConnectState(true) }
                    val isSuccess = fitbit.handleIntent(event.intent)
                    // A false result sends no effect; the finally block still clears the busy
                    // flag.
                    if (isSuccess) stateTransactionScope.sendEffect(FitbitConnectEffect.ShowSuccess())
                } catch (e: Exception) {
                    stateTransactionScope.handleError(e.toAppError())
                } finally {
                    // Runs on success, false result and error alike, so the flag never stays true
                    // after the attempt.
                    stateTransactionScope.changeState { FitbitConnectState(false) }
                }
            }

            is FitbitConnectEvent.DataUpdated -> if (event.isAuthorized) {
                // Success is tracked on each true value from the observed flow, not in
                // HandleIntent, so it counts however authorization was reached.
                trackButtonClick("success.full")
                scope.sendEffect(FitbitConnectEffect.OpenConfigureScreen)
            }
            // Tracked before navigating so the event is recorded while the screen still exists.
            FitbitConnectEvent.BackPressed -> {
                analyticsTracker.track("fitbit_connect__back__click")
                scope.sendEffect(FitbitConnectEffect.NavigateUp)
            }
            is FitbitConnectEvent.ConnectClick -> fitbit.openFitbitPage(event.context)
        }
    }

    /**
     * Branches are tested in order, and an exception matching several types takes the first. A
     * SocketTimeoutException, for example, tracks "error.time_out" and shows the timeout string.
     */
    private fun StateTransactionScope.handleError(
        e: Exception
    ) {
        when (e) {
            is AccessDeniedException -> {
                trackButtonClick("error.access_denied")
                sendEffect(FitbitConnectEffect.ShowError(R.string.integration_connect_fail_access_denied))
            }

            is AuthorizationException -> {
                trackButtonClick("error.other")
                // A null message falls back to the common error string instead of showing an empty
                // text.
                val message = e.message
                if (message != null) {
                    sendEffect(FitbitConnectEffect.ShowErrorMessage(message))
                } else {
                    sendEffect(FitbitConnectEffect.ShowError(R.string.error_common))
                }
            }

            is SocketTimeoutException -> {
                trackButtonClick("error.time_out")
                sendEffect(FitbitConnectEffect.ShowError(R.string.integration_connect_fail_timeout))
            }

            else -> {
                trackButtonClick("error.other")
                sendEffect(FitbitConnectEffect.ShowError(R.string.error_common))
            }
        }
        // Every error is logged after its effect is sent, whichever branch matched.
        GlobalExceptionLogger.log(e)
    }

    /**
     * Sends one click event with the given status; for example, "success.full" becomes
     * status=success.full on fitbit_connect__button__click.
     */
    fun trackButtonClick(status: String) {
        analyticsTracker.trackWithParams("fitbit_connect__button__click", "status" to status)
    }
}
