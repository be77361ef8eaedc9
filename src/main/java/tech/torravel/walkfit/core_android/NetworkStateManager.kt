/*
 * Reports whether the device is online, both as a one-time check and as a flow. The check reads
 * the capabilities of the active network and needs the internet capability. The flow first sends
 * that check, then follows the default network through a ConnectivityManager callback, and drops
 * repeated values. The implementation is a singleton bound to the interface, so the system service
 * is looked up once, lazily, on first use.
 */
package tech.torravel.walkfit.core_android

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import dagger.hilt.android.qualifiers.ApplicationContext
import it.czerwinski.android.hilt.annotations.BoundTo
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

interface NetworkStateManager {

    /** Whether the device has a network with internet access now. */
    fun isConnected(): Boolean

    fun isNetworkAvailable(): Boolean = isConnected()

    /** Whether the device is online, emitted on each change. */
    fun createNetworkStateFlow(): Flow<Boolean>
}

@Singleton
@BoundTo(supertype = NetworkStateManager::class)
class NetworkStateManagerImpl @Inject constructor(
    @ApplicationContext context: Context,
) : NetworkStateManager {

    @JvmField
    val connectivityManager: Lazy<ConnectivityManager> = lazy {
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    override fun isConnected(): Boolean {
        val manager = connectivityManager.value
        // No active network, or no capabilities for it, counts as offline.
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    override fun createNetworkStateFlow(): Flow<Boolean> = callbackFlow {
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                trySend(true)
            }

            override fun onLost(network: Network) {
                // Losing one network may leave another in place, so the state is checked again
                // instead of sending false.
                trySend(isConnected())
            }
        }
        trySend(isConnected())
        connectivityManager.value.registerDefaultNetworkCallback(callback)
        awaitClose(NetworkCallbackUnregisterLambda(this, this@NetworkStateManagerImpl, callback)::invoke)
    }.distinctUntilChanged()
}
