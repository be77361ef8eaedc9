/*
 * One-shot effects the Google Fit connect screen sends for the UI to carry out: showing an error
 * or success message, launching an intent for a result, or navigating.
 */
package tech.torravel.walkfit.features.settings.integrations.ui.google_fit.connect.model

import android.content.Intent
import androidx.annotation.StringRes
import androidx.compose.runtime.Immutable
import com.walkfit.weightloss.steptracker.pedometer.R
import tech.torravel.fitapps_arch.mvi.MviEffect

@Immutable
sealed interface GoogleFitConnectEffect : MviEffect {
    data class ShowError(@StringRes val errorRes: Int) : GoogleFitConnectEffect
    data class ShowErrorMessage(val message: String) : GoogleFitConnectEffect
    /**
     * Defaults to the integration_connect_success message with integration_gfit as its parameter,
     * so a bare ShowSuccess() needs no arguments.
     */
    data class ShowSuccess(
        @StringRes val messageRes: Int = R.string.integration_connect_success,
        @StringRes val paramRes: Int = R.string.integration_gfit
    ) : GoogleFitConnectEffect

    data class StartActivityForResult(val intent: Intent) : GoogleFitConnectEffect

    data object NavigateUp : GoogleFitConnectEffect
    data object OpenConfigureScreen : GoogleFitConnectEffect
}
