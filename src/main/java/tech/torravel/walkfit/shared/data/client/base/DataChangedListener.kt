/*
 * Listens for DataClient changes and forwards the matching ones into a coroutine producer's
 * channel. Each event in the buffer is checked against the client value's path. A changed item
 * sends its uri, and a deleted item sends null.
 */
package tech.torravel.walkfit.shared.data.client.base

import android.net.Uri
import com.google.android.gms.wearable.DataClient
import com.google.android.gms.wearable.DataEvent
import com.google.android.gms.wearable.DataEventBuffer
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.trySendBlocking

/**
 * Forwards changes of data items matching the client value's path to [producerScope].
 */
internal class DataChangedListener(
    private val pathKey: Any?,
    private val clientValue: DataClientValue<*, *>,
    private val producerScope: ProducerScope<Uri?>,
) : DataClient.OnDataChangedListener {
    override fun onDataChanged(dataEvents: DataEventBuffer) {
        dataEvents.forEach { event ->
            val notifyListener = when (pathKey) {
                "*" -> {
                    // Wildcard key: any item whose path starts with clientValue.path matches. A
                    // null uri path counts as no match.
                    event.dataItem.uri.path?.startsWith(clientValue.path) == true
                }

                else -> {
                    // Other keys need an exact match with the path that clientValue builds for
                    // this key.
                    event.dataItem.uri.path == with(clientValue) { pathKey.buildPath() }
                }
            }

            if (notifyListener) {
                when (event.type) {
                    DataEvent.TYPE_CHANGED -> {
                        // trySendBlocking blocks the listener thread while the channel is full.
                        // Its result is ignored, so a send to a closed channel is dropped.
                        producerScope.trySendBlocking(event.dataItem.uri)
                    }

                    DataEvent.TYPE_DELETED -> {
                        // Deletions carry no uri. Event types other than changed and deleted send
                        // nothing.
                        producerScope.trySendBlocking(null)
                    }
                }
            }
        }
    }
}
