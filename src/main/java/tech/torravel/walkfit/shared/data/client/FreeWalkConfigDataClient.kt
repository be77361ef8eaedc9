/*
 * Carries a nullable SyncFreeWalkConfig through a DataMap as a JSON string encoded with appJson,
 * under a key the caller chooses. toDataMap and fromDataMap mirror each other: a null value
 * removes the key, and a missing key reads back as null.
 */
package tech.torravel.walkfit.shared.data.client

import com.google.android.gms.wearable.DataClient
import kotlinx.serialization.encodeToString
import com.google.android.gms.wearable.DataMap
import tech.torravel.walkfit.serialization.appJson
import tech.torravel.walkfit.shared.data.client.base.DataClientValue
import tech.torravel.walkfit.shared.data.client.base.WearablePath
import tech.torravel.walkfit.shared.data.model.freewalk.SyncFreeWalkConfig

class FreeWalkConfigDataClient(
    dataClient: DataClient,
    key: String,
    wearablePath: WearablePath
) : DataClientValue<SyncFreeWalkConfig?, SyncFreeWalkConfig?>(
    dataClient, key, wearablePath
) {

    override suspend fun fromDataMap(dataMap: DataMap): SyncFreeWalkConfig? {
        // A missing key yields null without decoding; a present string that is not valid JSON for
        // SyncFreeWalkConfig makes decodeFromString throw.
        return dataMap.getString(key)?.let {
            appJson.decodeFromString(it)
        }
    }

    override suspend fun toDataMap(dataMap: DataMap, value: SyncFreeWalkConfig?) {
        if (value != null) {
            dataMap.putString(key, appJson.encodeToString(value))
        } else {
            // Removing the entry, rather than storing a marker, is what lets the next fromDataMap
            // return null for a cleared config.
            dataMap.remove(key)
        }
    }
}
