/*
 * One-shot effects the view model emits for the screen to act on: navigation, the confirm dialog
 * and result messages.
 */
package tech.torravel.walkfit.features.settings.integrations.ui.google_fit.configuration.model

import androidx.compose.runtime.Immutable
import tech.torravel.fitapps_arch.mvi.MviEffect

@Immutable
sealed interface GoogleFitConfigurationEffect : MviEffect {
    data object NavigateUp : GoogleFitConfigurationEffect

    /**
     * Emitted on DisconnectClick; CloseConfirmDialog closes it after either cancel or confirm.
     */
    data object OpenConfirmDialog : GoogleFitConfigurationEffect

    data object CloseConfirmDialog : GoogleFitConfigurationEffect

    data object ShowError : GoogleFitConfigurationEffect

    data object ShowSuccess : GoogleFitConfigurationEffect
}
