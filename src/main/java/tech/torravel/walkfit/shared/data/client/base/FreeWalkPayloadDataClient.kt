/*
 * Stores a SyncFreeWalkPayload in a DataMap as a JSON string, using appJson, under the fixed key
 * "free_walk_payload". The path comes from the caller. Phone and Watch add nothing beyond their
 * constructors and differ only as types in the sealed hierarchy.
 */
package tech.torravel.walkfit.shared.data.client.base

import com.google.android.gms.wearable.DataMap
import com.google.android.gms.wearable.DataClient
import kotlinx.serialization.builtins.nullable
import tech.torravel.walkfit.serialization.appJson
import tech.torravel.walkfit.shared.data.model.freewalk.SyncFreeWalkPayload

sealed class FreeWalkPayloadDataClient(
    client: DataClient,
    path: WearablePath,
) : DataClientValue<SyncFreeWalkPayload, SyncFreeWalkPayload>(
    client = client,
    key = "free_walk_payload",
    path = path,
) {
    /**
     * A missing key gives null. The nullable serializer also turns a JSON null literal into null,
     * while malformed JSON makes decodeFromString throw.
     */
    final override suspend fun fromDataMap(dataMap: DataMap): SyncFreeWalkPayload? = dataMap
        .getString(key)
        ?.let { appJson.decodeFromString(SyncFreeWalkPayload.serializer().nullable, it) }

    final override suspend fun toDataMap(dataMap: DataMap, value: SyncFreeWalkPayload) {
        if (value != null) {
            dataMap.putString(key, appJson.encodeToString(SyncFreeWalkPayload.serializer(), value))
        } else {
            dataMap.remove(key)
        }
    }

    /**
     * Phone variant with the same storage behaviour as Watch.
     */
    class Phone(
        client: DataClient,
        path: WearablePath,
    ) : FreeWalkPayloadDataClient(
        client = client,
        path = path,
    )

    /**
     * Watch variant with the same storage behaviour as Phone.
     */
    class Watch(
        client: DataClient,
        path: WearablePath,
    ) : FreeWalkPayloadDataClient(
        client = client,
        path = path,
    )
}
