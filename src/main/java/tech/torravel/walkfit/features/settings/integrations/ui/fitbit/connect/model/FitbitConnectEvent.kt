/*
 * Lists the inputs the Fitbit connect screen sends to its MVI handler: user actions (connect
 * click, back press), lifecycle signals (set up, screen loaded), an incoming Intent, and an update
 * on whether Fitbit is authorized.
 */
package tech.torravel.walkfit.features.settings.integrations.ui.fitbit.connect.model

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Immutable
import tech.torravel.fitapps_arch.mvi.MviEvent

@Immutable
sealed interface FitbitConnectEvent : MviEvent {

    /**
     * This event carries the caller's Context, so equality between two ConnectClick values depends
     * on the Context reference they hold.
     */
    @Immutable
    data class ConnectClick(val context: Context) : FitbitConnectEvent

    @Immutable
    data class DataUpdated(val isAuthorized: Boolean) : FitbitConnectEvent

    @Immutable
    data class HandleIntent(val intent: Intent) : FitbitConnectEvent

    @Immutable
    data object SetUp : FitbitConnectEvent

    @Immutable
    data object ScreenLoaded : FitbitConnectEvent

    @Immutable
    data object BackPressed : FitbitConnectEvent
}
