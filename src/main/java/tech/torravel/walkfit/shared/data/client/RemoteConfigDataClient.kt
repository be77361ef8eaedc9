/*
 * Keeps an optional SyncRemoteConfig in a DataMap as a JSON string under one key. Writing null
 * removes the key and a missing key reads back as null.
 */
package tech.torravel.walkfit.shared.data.client

import com.google.android.gms.wearable.DataClient
import com.google.android.gms.wearable.DataMap
import kotlinx.serialization.builtins.nullable
import tech.torravel.walkfit.serialization.appJson
import tech.torravel.walkfit.shared.data.client.base.DataClientValue
import tech.torravel.walkfit.shared.data.client.base.WearablePath
import tech.torravel.walkfit.shared.data.model.SyncRemoteConfig

class RemoteConfigDataClient(
    client: DataClient,
    key: String,
    path: WearablePath,
) : DataClientValue<SyncRemoteConfig?, SyncRemoteConfig?>(client, key, path) {

    override suspend fun fromDataMap(map: DataMap): SyncRemoteConfig? {
        // No exception is caught here, so malformed JSON throws to the caller. A stored JSON null
        // also yields null through the nullable serializer.
        return map.getString(key)?.let { encoded ->
            appJson.decodeFromString(
                deserializer = SyncRemoteConfig.serializer().nullable,
                string = encoded
            )
        }
    }

    override suspend fun toDataMap(map: DataMap, config: SyncRemoteConfig?) {
        // Only a non-null config is encoded; null takes the removal branch below.
        if (config != null) {
            map.putString(key, appJson.encodeToString(SyncRemoteConfig.serializer(), config))
        } else {
            map.remove(key)
        }
    }
}
