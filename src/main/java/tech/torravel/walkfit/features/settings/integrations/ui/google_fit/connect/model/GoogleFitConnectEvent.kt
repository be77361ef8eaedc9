/*
 * Inputs to the Google Fit connect screen's MVI store: lifecycle signals, back and connect taps,
 * authorization updates and activity results.
 */
package tech.torravel.walkfit.features.settings.integrations.ui.google_fit.connect.model

import androidx.compose.runtime.Immutable
import tech.torravel.fitapps_arch.mvi.MviEvent

@Immutable
sealed interface GoogleFitConnectEvent : MviEvent {
    @Immutable
    data object SetUp : GoogleFitConnectEvent

    @Immutable
    data object ScreenLoaded : GoogleFitConnectEvent

    @Immutable
    data object BackPressed : GoogleFitConnectEvent

    @Immutable
    data object ConnectClick : GoogleFitConnectEvent

    @Immutable
    data class DataUpdated(val isAuthorized: Boolean) : GoogleFitConnectEvent

    /**
     * Carries only the activity result code, not any result Intent data.
     */
    @Immutable
    data class SetRequestResult(val resultCode: Int) : GoogleFitConnectEvent
}
