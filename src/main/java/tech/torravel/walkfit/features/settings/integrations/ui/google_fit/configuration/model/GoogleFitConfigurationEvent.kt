/*
 * User and lifecycle events the screen sends to GoogleFitConfigurationViewModel, which handles
 * each one in its handleEvent.
 */
package tech.torravel.walkfit.features.settings.integrations.ui.google_fit.configuration.model

import androidx.compose.runtime.Immutable
import tech.torravel.fitapps_arch.mvi.MviEvent

@Immutable
sealed interface GoogleFitConfigurationEvent : MviEvent {

    @Immutable
    data object ScreenLoaded : GoogleFitConfigurationEvent

    @Immutable
    data object BackPressed : GoogleFitConfigurationEvent

    @Immutable
    data object DisconnectClick : GoogleFitConfigurationEvent

    /**
     * Sent from the confirm dialog. It starts the actual disconnect, while DisconnectClick only
     * opens the dialog.
     */
    @Immutable
    data object DisconnectConfirmClick : GoogleFitConfigurationEvent

    @Immutable
    data object CancelClick : GoogleFitConfigurationEvent
}
