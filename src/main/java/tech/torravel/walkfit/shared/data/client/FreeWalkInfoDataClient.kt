/*
 * Keeps an optional SyncFreeWalkInfo in a DataMap as a JSON string under one key. Writing null
 * removes the key and reading a missing key returns null, so null round-trips through the map.
 */
package tech.torravel.walkfit.shared.data.client

import com.google.android.gms.wearable.DataClient
import com.google.android.gms.wearable.DataMap
import kotlinx.serialization.builtins.nullable
import tech.torravel.walkfit.serialization.appJson
import tech.torravel.walkfit.shared.data.client.base.DataClientValue
import tech.torravel.walkfit.shared.data.client.base.WearablePath
import tech.torravel.walkfit.shared.data.model.freewalk.SyncFreeWalkInfo

class FreeWalkInfoDataClient(
    client: DataClient,
    key: String,
    path: WearablePath,
) : DataClientValue<SyncFreeWalkInfo?, SyncFreeWalkInfo?>(client, key, path) {

    override suspend fun fromDataMap(map: DataMap): SyncFreeWalkInfo? {
        // Decoding is not wrapped in a try, so malformed JSON propagates its exception to whoever
        // calls fromDataMap. A stored JSON null decodes to null.
        return map.getString(key)?.let { encoded ->
            appJson.decodeFromString(
                deserializer = SyncFreeWalkInfo.serializer().nullable,
                string = encoded
            )
        }
    }

    override suspend fun toDataMap(map: DataMap, info: SyncFreeWalkInfo?) {
        if (info != null) {
            map.putString(key, appJson.encodeToString(SyncFreeWalkInfo.serializer(), info))
        } else {
            map.remove(key)
        }
    }
}
