/*
 * Wraps a Wear OS DataClient so that subclasses only convert between their value types and a
 * DataMap. put writes one item at the base path plus a suffix, fetch and deleteByPath act on
 * matching items of every node, and getItemsFlow and getFlow turn listener events into fresh
 * re-queries. A null suffix addresses the base path itself, "*" addresses every item under it, and
 * any other value becomes one more path segment. Failures other than cancellation are swallowed,
 * printed only in debuggable builds, and come back as null or empty results.
 */
package tech.torravel.walkfit.shared.data.client.base

import android.content.pm.ApplicationInfo
import android.net.Uri
import com.google.android.gms.wearable.DataClient
import com.google.android.gms.wearable.DataItem
import com.google.android.gms.wearable.DataMap
import com.google.android.gms.wearable.DataMapItem
import com.google.android.gms.wearable.PutDataMapRequest
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.retry
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext

abstract class DataClientValue<In, Out>(
    protected val client: DataClient,
    protected val key: String,
    path: WearablePath
) {

    /**
     * Only the string of the given WearablePath is kept, and buildPath puts it in front of every
     * item path.
     */
    internal val path = path.path

    /**
     * Lazy, so the application flags are read once, on the first error, and not at construction.
     */
    private val debugFlag = lazy {
        (client.applicationContext.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
    }

    /**
     * Emits every element of every list [getItemsFlow]
     *
     * @see getItemsFlow
     * */
    fun getFlow(suffix: Any? = null): Flow<Out?> {
        return flow {
            getItemsFlow(suffix).collect { data ->
                if (data.isEmpty()) {
                    // An empty query result becomes a single null, so collectors still learn that
                    // nothing is stored.
                    emit(null)
                } else {
                    data.forEach { value ->
                        emit(value)
                    }
                }
            }
        }
    }

    /**
     * @return Flow that emit every change in [DataClient]
     *
     * @see getFlow
     * */
    fun getItemsFlow(suffix: Any? = null): Flow<List<Out?>> {
        // With buffer(0, DROP_OLDEST) a slow collector skips lists in between and receives only
        // the newest one.
        return channelFlow {
            // A snapshot is sent before any listener is registered, so a collector starts with the
            // current values.
            send(getValues(suffix))
            // If this inner flow fails, retry resubscribes it and registers a new listener, and
            // collect() runs it inside the outer producer scope.
            channelFlow {
                try {
                    // The listener gets this inner producer scope, and what it sends decides the
                    // branch taken in map below.
                    val listener = DataChangedListener(suffix, this@DataClientValue, this)
                    client.addListener(listener)
                    // Keeps the inner flow open until cancellation, then unregisters the listener.
                    awaitClose { client.removeListener(listener) }

                } catch (exception: CancellationException) {
                    throw exception

                } catch (exception: Exception) {
                    if (isDebugEnabled) {
                        exception.printStackTrace()
                    }
                }
            }.map {
                // A null element sends an empty list, and any other element triggers a full
                // re-query; the element's own value is not used.
                if (it == null) {
                    send(emptyList())

                } else {
                    try {
                        send(getValues(suffix))

                    } catch (exception: Exception) {
                        if (isDebugEnabled) {
                            exception.printStackTrace()
                        }

                        // A failed re-query is reported as an empty list.
                        send(emptyList())
                    }
                }
            }
                .retry { true }
                .collect()

        }.buffer(0, BufferOverflow.DROP_OLDEST)
    }

    /**
     * delete data in [suffix] path
     */
    suspend fun deleteByPath(suffix: Any?) {
        // "*" as host matches data items of every node
        val uri = Uri.parse("wear://*" + suffix.buildPath())
        // Failures are swallowed, so the caller cannot tell whether anything was deleted.
        deleteDataItems(uri)
    }


    /**
     * Access to data with [suffix] object
     */
    suspend fun fetch(
        suffix: Any?,
        response: suspend (value: Out?) -> Unit
    ) {
        val uri = Uri.parse("wear://*" + suffix.buildPath())
        fetchFromUri(suffix, uri, response)
    }

    /**
     * Store data with [suffix]
     * @return [DataItem] after success operation
     *
     */
    suspend fun put(data: In, urgent: Boolean, suffix: Any?): DataItem? {
        return try {
            withContext(Dispatchers.IO) {
                val path = suffix.buildPath()
                val request = PutDataMapRequest.create(path).apply {
                    toDataMap(dataMap, data)
                }.asPutDataRequest()

                if (urgent) {
                    // Marks the request for immediate sync instead of allowing it to be delayed.
                    request.setUrgent()
                }

                // Returns the stored DataItem; any failure other than cancellation returns null
                // below.
                client.putDataItem(request).await()
            }
        } catch (exception: CancellationException) {
            // Cancellation is rethrown so that the catch-all below does not swallow coroutine
            // cancellation.
            throw exception

        } catch (exception: Exception) {
            if (isDebugEnabled) {
                exception.printStackTrace()
            }
            null
        }
    }

    /**
     * delete items in uri
     */
    private suspend fun deleteDataItems(uri: Uri) {
        try {
            withContext(Dispatchers.IO) {
                client.deleteDataItems(uri).await()
            }
        } catch (exception: CancellationException) {
            throw exception

        } catch (exception: Exception) {
            if (isDebugEnabled) {
                exception.printStackTrace()
            }
        }
    }

    private suspend fun fetchFromUri(
        suffix: Any?,
        uri: Uri,
        response: suspend (value: Out?) -> Unit
    ) {
        try {
            withContext(Dispatchers.IO) {
                // For "*" the URI ends in "/" and FILTER_PREFIX returns every item whose path
                // starts with it; otherwise only the exact path matches.
                val dataItemArray = when (suffix == "*") {
                    true -> client.getDataItems(uri, DataClient.FILTER_PREFIX).await()
                    else -> client.getDataItems(uri).await()
                }

                try {
                    dataItemArray.forEach { dataItem ->
                        val dataMapItem = DataMapItem.fromDataItem(dataItem)

                        val value = withContext(Dispatchers.IO) {
                            fromDataMap(dataMapItem.dataMap)
                        }

                        response(value)
                    }
                } finally {
                    // The buffer is released even when conversion or response throws.
                    dataItemArray.release()
                }
            }
        } catch (exception: CancellationException) {
            throw exception

        } catch (exception: Exception) {
            if (isDebugEnabled) {
                exception.printStackTrace()
            }
        }
    }

    private suspend fun getValues(suffix: Any? = null): List<Out?> {
        val list = mutableListOf<Out?>()
        // fetch swallows errors, so a failed query yields an empty or partial list and no
        // exception.
        fetch(suffix) { value ->
            list.add(value)
        }
        return list.toList()
    }

    /**
     * Subclasses write the value into the request's DataMap here.
     */
    protected abstract suspend fun toDataMap(dataMap: DataMap, value: In)
    /**
     * May return null, and such nulls are kept in the emitted lists.
     */
    protected abstract suspend fun fromDataMap(dataMap: DataMap): Out?

    private val isDebugEnabled: Boolean
        get() = debugFlag.value

    internal fun Any?.buildPath(): String {
        return when (this) {
            "*" -> "$path/"
            null -> path
            else -> "$path/$this"
        }
    }

    companion object

}
