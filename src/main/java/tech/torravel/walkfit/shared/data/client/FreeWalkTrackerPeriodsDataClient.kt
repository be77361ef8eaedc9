/*
 * Keeps optional tracker periods as JSON under the fixed key tracked_periods, whatever path is
 * supplied. A null value is written as key removal and read back as null. Phone and Watch differ
 * only in type and the path they are given.
 */
package tech.torravel.walkfit.shared.data.client

import com.google.android.gms.wearable.DataClient
import com.google.android.gms.wearable.DataMap
import kotlinx.serialization.builtins.nullable
import tech.torravel.fitapps_core.utils.GlobalExceptionLogger
import tech.torravel.walkfit.serialization.appJson
import tech.torravel.walkfit.shared.data.client.base.DataClientValue
import tech.torravel.walkfit.shared.data.client.base.WearablePath
import tech.torravel.walkfit.shared.data.model.freewalk.SyncFreeWalkTrackerPeriods

abstract class FreeWalkTrackerPeriodsDataClient(
    client: DataClient,
    path: WearablePath,
) : DataClientValue<SyncFreeWalkTrackerPeriods?, SyncFreeWalkTrackerPeriods?>(
    client = client,
    key = "tracked_periods",
    path = path
) {

    override suspend fun fromDataMap(map: DataMap): SyncFreeWalkTrackerPeriods? {
        return map.getString(key)?.let { encoded ->
            try {
                appJson.decodeFromString(
                    deserializer = SyncFreeWalkTrackerPeriods.serializer().nullable,
                    string = encoded
                )
            } catch (exception: Exception) {
                GlobalExceptionLogger.log(exception)
                null
            }
        }
    }

    override suspend fun toDataMap(map: DataMap, periods: SyncFreeWalkTrackerPeriods?) {
        // Writes the non-nullable serializer's output; a null value removes the key instead, so a
        // missing key is the only stored form of null.
        if (periods != null) {
            map.putString(key, appJson.encodeToString(SyncFreeWalkTrackerPeriods.serializer(), periods))
        } else {
            map.remove(key)
        }
    }

    class Phone(client: DataClient, path: WearablePath) : FreeWalkTrackerPeriodsDataClient(client, path)

    class Watch(client: DataClient, path: WearablePath) : FreeWalkTrackerPeriodsDataClient(client, path)
}
