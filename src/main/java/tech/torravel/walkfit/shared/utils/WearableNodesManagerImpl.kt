/*
 * Looks up which Wearable nodes advertise a capability, turns that lookup into a stream that says
 * whether any such node is reachable, and lists all connected nodes. The capability and node
 * clients are created lazily from the constructor's context on first use. Failures in capability
 * lookups become empty results, and their stack traces are printed only in debuggable builds.
 */
package tech.torravel.walkfit.shared.utils

import android.content.Context
import android.content.pm.ApplicationInfo
import com.google.android.gms.wearable.CapabilityClient
import com.google.android.gms.wearable.Node
import com.google.android.gms.wearable.NodeClient
import com.google.android.gms.wearable.Wearable
import java.util.concurrent.CancellationException
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import tech.torravel.walkfit.shared.utils.extention.getAllConnectedNodes
import tech.torravel.walkfit.shared.utils.extention.getNodes

internal class WearableNodesManagerImpl(
    context: Context,
) : WearableNodesManager {
    /**
     * Evaluated once on first access, and true only when the app is built debuggable, so in other
     * builds errors are swallowed without any output.
     */
    private val isLoggingEnabled: Boolean by lazy {
        (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
    }

    private val capabilityClient: CapabilityClient by lazy {
        Wearable.getCapabilityClient(context)
    }

    private val nodeClient: NodeClient by lazy {
        Wearable.getNodeClient(context)
    }

    override suspend fun getNodes(capability: String): Set<Node> {
        return try {
            capabilityClient.getNodes(capability)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            if (isLoggingEnabled) {
                e.printStackTrace()
            }
            emptySet()
        }
    }

    override fun isNodeConnectedFlow(capability: String): Flow<Boolean> {
        return channelFlow {
            // The current snapshot is sent before the listener is registered, so a collector gets
            // a first value even if no capability change ever arrives.
            val nodes = getNodes(capability)
            send(nodes)

            val listener = CapabilityChangedListener(this)

            try {
                capabilityClient.addListener(listener, capability)
                // awaitClose suspends until the collector cancels and then unregisters the
                // listener; if addListener throws, the error is swallowed and the flow completes
                // after the initial value.
                awaitClose { capabilityClient.removeListener(listener, capability) }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                if (isLoggingEnabled) {
                    e.printStackTrace()
                }
            }
        }
            .buffer(capacity = 0, onBufferOverflow = BufferOverflow.DROP_OLDEST)
            .map(Set<Node>::isNotEmpty)
            .distinctUntilChanged()
    }

    override suspend fun getConnectedNodes(): Set<Node> {
        // Unlike getNodes, any failure here propagates to the caller.
        return nodeClient.getAllConnectedNodes().toSet()
    }
}
