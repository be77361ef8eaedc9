/*
 * Defines the one-off effects the Fitbit connect screen can emit through the MVI framework: a raw
 * error text, a resource-based error, a success message, and navigation either to the configure
 * screen or back.
 */
package tech.torravel.walkfit.features.settings.integrations.ui.fitbit.connect.model

import androidx.annotation.StringRes
import androidx.compose.runtime.Immutable
import com.walkfit.weightloss.steptracker.pedometer.R
import tech.torravel.fitapps_arch.mvi.MviEffect

@Immutable
sealed interface FitbitConnectEffect : MviEffect {
    data class ShowErrorMessage(val message: String) : FitbitConnectEffect

    data object OpenConfigureScreen : FitbitConnectEffect

    data object NavigateUp : FitbitConnectEffect

    /**
     * With no arguments, this effect uses the generic integration-success string as its message
     * and the Fitbit integration string as its parameter.
     */
    data class ShowSuccess(
        @StringRes val messageRes: Int = R.string.integration_connect_success,
        @StringRes val paramRes: Int = R.string.integration_fitbit,
    ) : FitbitConnectEffect

    data class ShowError(
        @StringRes val errorRes: Int,
    ) : FitbitConnectEffect
}
