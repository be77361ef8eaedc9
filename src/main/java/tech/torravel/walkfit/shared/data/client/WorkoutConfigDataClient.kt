/*
 * Carries a nullable SyncWorkoutConfig through a DataMap as appJson-encoded JSON under a key the
 * caller chooses. A null value removes the key, and a missing key reads back as null, which keeps
 * toDataMap and fromDataMap symmetric.
 */
package tech.torravel.walkfit.shared.data.client

import com.google.android.gms.wearable.DataClient
import kotlinx.serialization.encodeToString
import com.google.android.gms.wearable.DataMap
import tech.torravel.walkfit.serialization.appJson
import tech.torravel.walkfit.shared.data.client.base.DataClientValue
import tech.torravel.walkfit.shared.data.client.base.WearablePath
import tech.torravel.walkfit.shared.data.model.workout.SyncWorkoutConfig

class WorkoutConfigDataClient(
    dataClient: DataClient,
    key: String,
    wearablePath: WearablePath
) : DataClientValue<SyncWorkoutConfig?, SyncWorkoutConfig?>(
    dataClient, key, wearablePath
) {

    override suspend fun fromDataMap(dataMap: DataMap): SyncWorkoutConfig? {
        // An absent key returns null; a present but malformed string makes decoding throw.
        return dataMap.getString(key)?.let(appJson::decodeFromString)
    }

    override suspend fun toDataMap(dataMap: DataMap, value: SyncWorkoutConfig?) {
        if (value != null) {
            dataMap.putString(key, appJson.encodeToString(value))
        } else {
            // Without this removal, an old config would stay in the map and be read back after
            // being cleared.
            dataMap.remove(key)
        }
    }
}
