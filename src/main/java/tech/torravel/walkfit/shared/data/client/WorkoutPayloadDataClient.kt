/*
 * Carries a nullable SyncWorkoutPayload through a DataMap as appJson-encoded JSON under the fixed
 * key "workout_payload". The Phone and Watch subclasses share the key and the conversion and
 * differ only by type. Writing null removes the key, so a later read returns null rather than an
 * old payload.
 */
package tech.torravel.walkfit.shared.data.client

import com.google.android.gms.wearable.DataClient
import kotlinx.serialization.encodeToString
import com.google.android.gms.wearable.DataMap
import tech.torravel.walkfit.serialization.appJson
import tech.torravel.walkfit.shared.data.client.base.DataClientValue
import tech.torravel.walkfit.shared.data.client.base.WearablePath
import tech.torravel.walkfit.shared.data.model.workout.SyncWorkoutPayload

abstract class WorkoutPayloadDataClient(
    dataClient: DataClient,
    wearablePath: WearablePath
) : DataClientValue<SyncWorkoutPayload?, SyncWorkoutPayload?>(
    dataClient, "workout_payload", wearablePath
) {

    class Phone(
        dataClient: DataClient,
        wearablePath: WearablePath
    ) : WorkoutPayloadDataClient(dataClient, wearablePath)

    class Watch(
        dataClient: DataClient,
        wearablePath: WearablePath
    ) : WorkoutPayloadDataClient(dataClient, wearablePath)

    override suspend fun fromDataMap(dataMap: DataMap): SyncWorkoutPayload? {
        /**
         * Decoding runs only when a string is stored, and the SyncWorkoutPayload type is inferred
         * from the return type.
         */
        return dataMap.getString(key)?.let(appJson::decodeFromString)
    }

    override suspend fun toDataMap(dataMap: DataMap, value: SyncWorkoutPayload?) {
        if (value != null) {
            dataMap.putString(key, appJson.encodeToString(value))
        } else {
            // Removal matches the null branch of fromDataMap, since getString then returns null.
            dataMap.remove(key)
        }
    }
}
