/*
 * Looks up the reachable Wear OS nodes that advertise a capability and returns an empty set on any
 * failure other than cancellation.
 */
package tech.torravel.walkfit.shared.utils.extention

import com.google.android.gms.wearable.CapabilityClient
import com.google.android.gms.wearable.Node
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import tech.torravel.walkfit.core.extensions.isDebug

suspend fun CapabilityClient.getNodes(capability: String): Set<Node> {
    return try {
        getCapability(capability, CapabilityClient.FILTER_REACHABLE).await().run {
            withContext(Dispatchers.Main) { nodes }
        }
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the calling coroutine stops instead of getting an empty set.
        throw e
    } catch (e: Throwable) {
        applicationContext.apply {
            if (isDebug()) {
                e.printStackTrace()
            }
        }
        emptySet()
    }
}
