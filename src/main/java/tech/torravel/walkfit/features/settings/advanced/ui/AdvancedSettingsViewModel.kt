/*
 * Runs the advanced settings screen, where the user can exempt the app from battery optimization.
 * The initial state reads the current exemption through PowerManagerUtils with the interactor's
 * context, while later checks go through the interactor itself. The click that asks for the
 * exemption only posts an effect so the UI can start the request. When the UI reports a result,
 * the exemption is read again, logged as an event and a user property, and written into the state.
 */
package tech.torravel.walkfit.features.settings.advanced.ui

import androidx.compose.runtime.Stable
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import tech.torravel.fitapps_analytics.AnalyticsTracker
import tech.torravel.fitapps_arch.mvi.MviViewModel
import tech.torravel.fitapps_core_android.utils.PowerManagerUtils
import tech.torravel.walkfit.domain.tools.interactors.IsIgnoringBatteryOptimizationsInteractor
import tech.torravel.walkfit.domain_impl.tools.interactors.IsIgnoringBatteryOptimizationsInteractorImpl
import tech.torravel.walkfit.features.settings.advanced.ui.model.AdvancedSettingsEffect
import tech.torravel.walkfit.features.settings.advanced.ui.model.AdvancedSettingsEvent
import tech.torravel.walkfit.features.settings.advanced.ui.model.AdvancedSettingsState

@Stable
@HiltViewModel
class AdvancedSettingsViewModel @Inject constructor(
    private val analyticsTracker: AnalyticsTracker,
    isIgnoringBatteryOptimizationsInteractor: IsIgnoringBatteryOptimizationsInteractorImpl,
    scheduler: CoroutineDispatcher
) : MviViewModel<AdvancedSettingsState, AdvancedSettingsEvent, AdvancedSettingsEffect>(
    initialState = AdvancedSettingsState(
        PowerManagerUtils.isIgnoringBatteryOptimizations(isIgnoringBatteryOptimizationsInteractor.context)
    ),
    dispatcher = scheduler,
) {
    /**
     * Kept under the interface type; the implementation-typed constructor parameter is still used
     * for its context when building the initial state.
     */
    private val isIgnoringBatteryOptimizationsInteractor: IsIgnoringBatteryOptimizationsInteractor =
        isIgnoringBatteryOptimizationsInteractor

    override fun ModificationScope.handleEvent() { val scope = this
        when (scope.event) {
            AdvancedSettingsEvent.ScreenLoaded -> {
                analyticsTracker.logEvent("advanced__screen__load")
            }
            AdvancedSettingsEvent.BackPressed -> {
                analyticsTracker.logEvent("advanced__back__click")
                scope.sendEffect(AdvancedSettingsEffect.NavigateUp)
            }
            // Nothing is logged or changed here; the state updates only once RequestResultReceived
            // arrives.
            AdvancedSettingsEvent.FixStepCountingClick -> {
                scope.sendEffect(AdvancedSettingsEffect.RequestIgnoreBatteryOptimization)
            }
            is AdvancedSettingsEvent.RequestResultReceived -> {
                // Reads the exemption anew instead of relying on the request's outcome, so the
                // state follows the actual setting whether the user granted or dismissed the
                // request.
                val isIgnoringBatteryOptimizationEnabled =
                    isIgnoringBatteryOptimizationsInteractor()
                // Example: if the exemption is now granted, "yes" goes into both the event's
                // success param and the battery_whitelist property, and the state becomes
                // AdvancedSettingsState(true).
                val success = if (isIgnoringBatteryOptimizationEnabled) "yes" else "no"
                analyticsTracker.logEventWithParams(
                    "advanced__battery_whitelist__click",
                    "success" to success
                )
                analyticsTracker.setUserProperties("battery_whitelist" to success)
                scope.changeState {
                    AdvancedSettingsState(isIgnoringBatteryOptimizationEnabled)
                }
            }
        }
    }
}
