/*
 * Defines the inputs of the Google Fit connect screen; SetRequestResult carries only the integer
 * result code, with no returned Intent data.
 */
package tech.torravel.walkfit.features.settings.integrations.ui.google_fit.model

import androidx.compose.runtime.Immutable
import tech.torravel.fitapps_arch.mvi.MviEvent

@Immutable
sealed interface GoogleFitConnectEvent : MviEvent {

    @Immutable
    data object BackPressed : GoogleFitConnectEvent

    @Immutable
    data object ConnectClick : GoogleFitConnectEvent

    @Immutable
    data object ScreenLoaded : GoogleFitConnectEvent

    @Immutable
    data class SetRequestResult(val resultCode: Int) : GoogleFitConnectEvent
}
