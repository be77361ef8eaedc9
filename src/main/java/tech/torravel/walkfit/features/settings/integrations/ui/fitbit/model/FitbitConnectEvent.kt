/*
 * Inputs for the Fitbit connect screen's event handling: screen loaded, setup, an incoming Intent,
 * loading updates, and the user's connect and back actions, all marked immutable for Compose.
 */
package tech.torravel.walkfit.features.settings.integrations.ui.fitbit.model

import android.content.Intent
import androidx.compose.runtime.Immutable
import tech.torravel.fitapps_arch.mvi.MviEvent

@Immutable
sealed interface FitbitConnectEvent : MviEvent {
    @Immutable
    data object ScreenLoaded : FitbitConnectEvent
    @Immutable
    data object SetUp : FitbitConnectEvent
    @Immutable
    data class HandleIntent(val intent: Intent) : FitbitConnectEvent
    @Immutable
    data class DataUpdated(val isLoading: Boolean) : FitbitConnectEvent
    @Immutable
    data object ConnectClick : FitbitConnectEvent
    @Immutable
    data object BackPressed : FitbitConnectEvent
}
