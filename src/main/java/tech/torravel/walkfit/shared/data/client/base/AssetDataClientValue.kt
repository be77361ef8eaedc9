/*
 * Maps a value to and from a Wearable DataClient asset stored under a key made from the lowercased
 * path name. Reading goes through fromDataMap on the IO dispatcher: it looks up the asset, opens
 * it through the client's file descriptor, and passes the stream to readFromStream. The stream is
 * closed afterwards. Writing lives in the File subclass: it serializes the value into an
 * app-private file, wraps that file as a read-only descriptor asset, and puts it into the DataMap.
 * Subclasses supply only serialize and deserialize.
 */
package tech.torravel.walkfit.shared.data.client.base

import android.os.ParcelFileDescriptor
import com.google.android.gms.wearable.Asset
import com.google.android.gms.wearable.DataMap
import com.google.android.gms.wearable.DataClient
import java.io.FileOutputStream
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import tech.torravel.fitapps_core.utils.GlobalExceptionLogger

/**
 * [AssetDataClientValue] is used to send/read assets to/from [DataClient].
 */
sealed class AssetDataClientValue<In, Out>(
    client: DataClient,
    path: WearablePath,
) : DataClientValue<In, Out>(client = client, key = path.name.lowercase(), path = path) {

    /**
     * Returns null when the map has no asset under key. It also returns null when fetching the
     * descriptor throws, after logging the exception, so callers cannot tell a missing asset from
     * a failed read.
     */
    protected suspend fun getInputStream(dataMap: DataMap): InputStream? {
        val asset = dataMap.getAsset(key) ?: return null
        return try {
            client.getFdForAsset(asset).await().inputStream
        } catch (e: Exception) {
            GlobalExceptionLogger.log(e)
            null
        }
    }

    /**
     * Runs on Dispatchers.IO because fetching the descriptor and reading the stream block. use
     * closes the stream even when readFromStream throws.
     */
    final override suspend fun fromDataMap(dataMap: DataMap): Out? = withContext(Dispatchers.IO) {
        val inputStream = getInputStream(dataMap) ?: return@withContext null
        inputStream.use { readFromStream(it) }
    }

    /**
     * [readFromStream] builds the [Out] instance once an [InputStream]
     * for the stored asset is available.
     */
    abstract suspend fun readFromStream(inputStream: InputStream): Out?

    /**
     * [File] stores [In] data into the [DataClient] asset
     * using on-device [File] as the source.
     */
    abstract class File<In, Out>(client: DataClient, path: WearablePath) : AssetDataClientValue<In, Out>(client, path) {
        // A null value, or a failure to build the asset, removes the key from the map instead of
        // storing anything.
        final override suspend fun toDataMap(dataMap: DataMap, value: In) {
            withContext(Dispatchers.IO) {
                val asset = if (value == null) {
                    null
                } else {
                    try {
                        // The file is named after key, so every instance whose path has the same
                        // name writes to the same file in filesDir.
                        val file = java.io.File(client.applicationContext.filesDir, key)
                        val exists = file.exists()
                        if (!exists) file.createNewFile()
                        file.outputStream().use { outputStream ->
                            // Truncate the existing file before writing new content.
                            if (exists) {
                                outputStream.channel.truncate(0L)
                            }
                            serialize(value, outputStream)
                        }
                        try {
                            // If opening the descriptor or creating the asset throws, asset
                            // becomes null and the key is removed, so the previous entry is
                            // cleared rather than kept.
                            val pfd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
                            Asset.createFromFd(pfd)
                        } catch (e: Exception) {
                            null
                        }
                    } catch (t: Throwable) {
                        throw t
                    }
                }

                if (asset == null) {
                    dataMap.remove(key)
                } else {
                    dataMap.putAsset(key, asset)
                }
            }
        }

        // File subclasses read by handing the opened asset stream straight to deserialize.
        final override suspend fun readFromStream(inputStream: InputStream): Out? = deserialize(inputStream)

        abstract fun serialize(value: In, outputStream: FileOutputStream)

        abstract fun deserialize(inputStream: InputStream): Out?
    }
}
