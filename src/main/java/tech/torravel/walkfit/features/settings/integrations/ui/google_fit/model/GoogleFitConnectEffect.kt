/*
 * Lists the one-off actions the Google Fit connect screen can be asked to perform, each one a
 * GoogleFitConnectEffect subtype; errors come either as a string resource id or as ready-made
 * text.
 */
package tech.torravel.walkfit.features.settings.integrations.ui.google_fit.model

import android.content.Intent
import androidx.annotation.StringRes
import androidx.compose.runtime.Immutable
import tech.torravel.fitapps_arch.mvi.MviEffect

@Immutable
sealed interface GoogleFitConnectEffect : MviEffect {

    data class ShowError(@StringRes val errorRes: Int) : GoogleFitConnectEffect

    data class ShowErrorMessage(val message: String) : GoogleFitConnectEffect

    data class NavigateUp(val withSuccess: Boolean) : GoogleFitConnectEffect

    data object OpenGooglePlayServiceErrorAlert : GoogleFitConnectEffect

    data class StartActivityForResult(val intent: Intent) : GoogleFitConnectEffect
}
