/*
 * Keeps an optional SyncWorkout in a DataMap as a JSON string under one key. Null is stored as key
 * removal and a missing key reads back as null.
 */
package tech.torravel.walkfit.shared.data.client

import com.google.android.gms.wearable.DataClient
import com.google.android.gms.wearable.DataMap
import kotlinx.serialization.builtins.nullable
import tech.torravel.walkfit.serialization.appJson
import tech.torravel.walkfit.shared.data.client.base.DataClientValue
import tech.torravel.walkfit.shared.data.client.base.WearablePath
import tech.torravel.walkfit.shared.data.model.workout.SyncWorkout

class WorkoutDataClient(
    client: DataClient,
    key: String,
    path: WearablePath,
) : DataClientValue<SyncWorkout?, SyncWorkout?>(client, key, path) {

    override suspend fun fromDataMap(map: DataMap): SyncWorkout? {
        // Decode errors are not caught, so malformed JSON propagates to the caller, while a stored
        // JSON null decodes to null.
        return map.getString(key)?.let { encoded ->
            appJson.decodeFromString(
                deserializer = SyncWorkout.serializer().nullable,
                string = encoded
            )
        }
    }

    override suspend fun toDataMap(map: DataMap, workout: SyncWorkout?) {
        // Only a non-null workout is encoded; null removes the entry instead.
        if (workout != null) {
            map.putString(key, appJson.encodeToString(SyncWorkout.serializer(), workout))
        } else {
            map.remove(key)
        }
    }
}
