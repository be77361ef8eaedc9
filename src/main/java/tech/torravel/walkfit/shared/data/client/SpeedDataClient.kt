/*
 * Carries one HealthDataPoint.Speed through a DataMap as JSON encoded with appJson, under a key
 * the caller chooses. The Watch subclass only forwards its constructor arguments, so every
 * instance behaves the same. Writes always store a string, and reads return null until something
 * has been written.
 */
package tech.torravel.walkfit.shared.data.client

import com.google.android.gms.wearable.DataClient
import kotlinx.serialization.encodeToString
import com.google.android.gms.wearable.DataMap
import tech.torravel.walkfit.common.models.health.HealthDataPoint
import tech.torravel.walkfit.serialization.appJson
import tech.torravel.walkfit.shared.data.client.base.DataClientValue
import tech.torravel.walkfit.shared.data.client.base.WearablePath

abstract class SpeedDataClient(
    dataClient: DataClient,
    key: String,
    wearablePath: WearablePath
) : DataClientValue<HealthDataPoint.Speed, HealthDataPoint.Speed>(
    dataClient, key, wearablePath
) {

    class Watch(
        dataClient: DataClient,
        key: String,
        wearablePath: WearablePath
    ) : SpeedDataClient(dataClient, key, wearablePath)

    override suspend fun fromDataMap(dataMap: DataMap): HealthDataPoint.Speed? {
        /**
         * The function reference decodeFromString infers Speed from the declared return type; a
         * string that does not match the Speed format throws.
         */
        return dataMap.getString(key)?.let(appJson::decodeFromString)
    }

    override suspend fun toDataMap(dataMap: DataMap, value: HealthDataPoint.Speed) {
        // encodeToString uses the static type HealthDataPoint.Speed, so the serializer comes from
        // that subtype.
        dataMap.putString(key, appJson.encodeToString(value))
    }
}
