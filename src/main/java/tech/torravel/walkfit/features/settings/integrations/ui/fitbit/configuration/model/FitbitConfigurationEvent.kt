/*
 * User inputs the Fitbit configuration screen can send: screen load, the two data switches, the
 * disconnect flow with its confirm and cancel choices, back press and contact to support, sealed
 * so handling stays exhaustive.
 */
package tech.torravel.walkfit.features.settings.integrations.ui.fitbit.configuration.model

import androidx.compose.runtime.Immutable
import tech.torravel.fitapps_arch.mvi.MviEvent

@Immutable
sealed interface FitbitConfigurationEvent : MviEvent {
    @Immutable
    data object ScreenLoaded : FitbitConfigurationEvent

    @Immutable
    data class UseFitbitDataClick(val isEnabled: Boolean) : FitbitConfigurationEvent

    @Immutable
    data class SendWorkoutsToFitbitClick(val isEnabled: Boolean) : FitbitConfigurationEvent

    @Immutable
    data object DisconnectClick : FitbitConfigurationEvent

    @Immutable
    data object BackPressed : FitbitConfigurationEvent

    @Immutable
    data object CancelClick : FitbitConfigurationEvent

    @Immutable
    data object DisconnectConfirmClick : FitbitConfigurationEvent

    @Immutable
    data object ContactToSupportClick : FitbitConfigurationEvent
}
