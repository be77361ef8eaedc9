/*
 * Fetches the nodes connected to this device and returns an empty list on any exception, printing
 * its stack trace only when isDebug() is true.
 */
package tech.torravel.walkfit.shared.utils.extention

import com.google.android.gms.wearable.Node
import com.google.android.gms.wearable.NodeClient
import kotlinx.coroutines.tasks.await
import tech.torravel.walkfit.core.extensions.isDebug

suspend fun NodeClient.getAllConnectedNodes(): List<Node> {
    return try {
        this@getAllConnectedNodes.connectedNodes.await()
    } catch (e: Exception) {
        applicationContext.apply {
            if (isDebug()) {
                e.printStackTrace()
            }
        }
        emptyList()
    }
}
