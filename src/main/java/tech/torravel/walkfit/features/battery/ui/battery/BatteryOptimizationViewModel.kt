/*
 * Handles the battery-optimisation prompt's events by logging analytics, marking the prompt as
 * shown and emitting one-shot effects for the screen. The main path is UpdateClick, then the
 * RequestIgnoreBatteryOptimization effect, then the system screen, then RequestResultReceived. At
 * that last step the exemption status is read afresh and decides whether to show the success toast
 * and close. The state is a single constant object, so every outcome travels through effects
 * rather than state changes.
 */
package tech.torravel.walkfit.features.battery.ui.battery

import androidx.compose.runtime.Stable
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import tech.torravel.fitapps_arch.mvi.MviViewModel
import tech.torravel.walkfit.common.analytics.AppAnalyticsTracker
import tech.torravel.walkfit.common.analytics.models.BooleanAction
import tech.torravel.walkfit.domain_impl.battery.interactors.MarkBatteryOptimizationDialogShownInteractorImpl
import tech.torravel.walkfit.domain_impl.battery.interactors.TrackBatteryWhitelistInteractorImpl
import tech.torravel.walkfit.domain_impl.tools.interactors.IsIgnoringBatteryOptimizationsInteractorImpl
import tech.torravel.walkfit.features.battery.ui.battery.model.BatteryOptimizationEffect
import tech.torravel.walkfit.features.battery.ui.battery.model.BatteryOptimizationEvent
import tech.torravel.walkfit.features.battery.ui.battery.model.BatteryOptimizationState

@Stable
@HiltViewModel
class BatteryOptimizationViewModel @Inject constructor(
    private val analyticsTracker: AppAnalyticsTracker,
    private val markBatteryOptimizationDialogShownInteractor: MarkBatteryOptimizationDialogShownInteractorImpl,
    private val isIgnoringBatteryOptimizationInteractor: IsIgnoringBatteryOptimizationsInteractorImpl,
    private val trackBatteryWhitelistInteractor: TrackBatteryWhitelistInteractorImpl,
    dispatcher: CoroutineDispatcher,
) : MviViewModel<BatteryOptimizationState, BatteryOptimizationEvent, BatteryOptimizationEffect>(
    initialState = BatteryOptimizationState,
    dispatcher
) {

    override fun ModificationScope.handleEvent() {
        when (event) {
            BatteryOptimizationEvent.ScreenLoaded -> {
                analyticsTracker.trackEventWithParams("battery_whitelist__popup__load")
                launch {
                    // Marking the prompt as shown runs in a launched coroutine, separately from
                    // the analytics call above.
                    markBatteryOptimizationDialogShownInteractor()
                }
            }
            // Back and "Not now" share one branch, so both are logged with action "cancel" and
            // close the screen.
            BatteryOptimizationEvent.BackPressed,
            BatteryOptimizationEvent.NotNowClick -> {
                trackButtonClick("cancel")
                sendEffect(BatteryOptimizationEffect.NavigateUp)
            }
            BatteryOptimizationEvent.UpdateClick -> {
                // Nothing is logged here; the "update" click is recorded only once the system
                // screen returns, together with its outcome.
                sendEffect(BatteryOptimizationEffect.RequestIgnoreBatteryOptimization)
            }
            BatteryOptimizationEvent.RequestResultReceived -> {
                // Re-reads the actual setting instead of trusting the activity result, so a user
                // who backs out of the system screen counts as not exempt.
                val isIgnoringBatteryOptimization = isIgnoringBatteryOptimizationInteractor()

                trackButtonClick(
                    buttonName = "update",
                    success = isIgnoringBatteryOptimization
                )

                trackBatteryWhitelistInteractor.trackWhitelist()

                // The screen closes only on success, with the toast effect sent before NavigateUp.
                // Otherwise the prompt stays open so the user can retry or choose "Not now".
                if (isIgnoringBatteryOptimization) {
                    sendEffect(BatteryOptimizationEffect.ShowSuccessToast)
                    sendEffect(BatteryOptimizationEffect.NavigateUp)
                }
            }
        }
    }

    /**
     * Example: trackButtonClick("update", true) sends action = "update" and success =
     * BooleanAction.YES.key. With success left null, as for "cancel", only the "action" key is
     * sent.
     */
    private fun trackButtonClick(buttonName: String, success: Boolean? = null) {
        val params = buildMap<String, String> {
            this["action"] = buttonName

            if (success != null) {
                val successValue = if (success) {
                    BooleanAction.YES
                } else {
                    BooleanAction.NO
                }

                this["success"] = successValue.key
            }
        }

        analyticsTracker.trackEvent("battery_whitelist__button__click", params)
    }
}
