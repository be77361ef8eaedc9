package tech.torravel.fitapps_compose_core.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

/** Keeps [state] true while a default network is available and false once it is lost. */
class NetworkConnectionCallback(
    private val context: Context,
    private val state: MutableState<Any?>,
) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        state.value = true
    }

    override fun onLost(network: Network) {
        state.value = false
    }

    override fun onUnavailable() {
        state.value = false
    }
}

/** Unregisters [callback] when the effect that registered it leaves the composition. */
class NetworkConnectionDisposable(
    private val connectivityManager: ConnectivityManager,
    private val callback: ConnectivityManager.NetworkCallback,
) : DisposableEffectResult {
    override fun dispose() {
        connectivityManager.unregisterNetworkCallback(callback)
    }
}
