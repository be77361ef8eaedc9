/*
 * Carries a SyncHealthDataPointsContainer through a DataMap as one appJson-encoded JSON string
 * under a key the caller chooses. The value type is non-null, so toDataMap always writes and never
 * removes the entry. fromDataMap still returns null while nothing has been stored.
 */
package tech.torravel.walkfit.shared.data.client

import com.google.android.gms.wearable.DataClient
import kotlinx.serialization.encodeToString
import com.google.android.gms.wearable.DataMap
import tech.torravel.walkfit.serialization.appJson
import tech.torravel.walkfit.shared.data.client.base.DataClientValue
import tech.torravel.walkfit.shared.data.client.base.WearablePath
import tech.torravel.walkfit.shared.data.model.health_data.SyncHealthDataPointsContainer

class PassiveHealthDataPointsDataClient(
    dataClient: DataClient,
    key: String,
    wearablePath: WearablePath
) : DataClientValue<SyncHealthDataPointsContainer, SyncHealthDataPointsContainer>(
    dataClient, key, wearablePath
) {

    override suspend fun fromDataMap(dataMap: DataMap): SyncHealthDataPointsContainer? {
        // The explicit type argument picks the deserializer; an absent key short-circuits to null,
        // and malformed JSON throws.
        return dataMap.getString(key)?.let { appJson.decodeFromString<SyncHealthDataPointsContainer>(it) }
    }

    override suspend fun toDataMap(dataMap: DataMap, value: SyncHealthDataPointsContainer) {
        dataMap.putString(key, appJson.encodeToString(value))
    }
}
