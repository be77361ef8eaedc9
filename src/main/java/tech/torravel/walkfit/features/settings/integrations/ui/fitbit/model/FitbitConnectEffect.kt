/*
 * One-off effects for the Fitbit connect screen: open a URL, leave the screen with or without
 * success, or show an app error.
 */
package tech.torravel.walkfit.features.settings.integrations.ui.fitbit.model

import androidx.compose.runtime.Immutable
import tech.torravel.fitapps_arch.mvi.MviEffect
import tech.torravel.fitapps_core.data.AppError

@Immutable
sealed interface FitbitConnectEffect : MviEffect {
    data class OpenUrl(val url: String) : FitbitConnectEffect
    data class NavigateUp(val withSuccess: Boolean) : FitbitConnectEffect
    data class ShowError(val error: AppError) : FitbitConnectEffect
}
