/*
 * Keeps one SyncWorkoutTrackerPeriods value in a wearable DataMap as a JSON string under a fixed
 * key, using the shared appJson format for both reading and writing.
 */
package tech.torravel.walkfit.shared.data.client

import com.google.android.gms.wearable.DataMap
import com.google.android.gms.wearable.DataClient
import tech.torravel.fitapps_core.utils.GlobalExceptionLogger
import tech.torravel.walkfit.serialization.appJson
import tech.torravel.walkfit.shared.data.client.base.DataClientValue
import tech.torravel.walkfit.shared.data.client.base.WearablePath
import tech.torravel.walkfit.shared.data.model.workout.SyncWorkoutTrackerPeriods

/**
 * Watch and Phone add nothing to this behaviour: both use the key "tracked_periods" with whatever
 * path they are given.
 */
abstract class WorkoutTrackerPeriodsDataClient(
    dataClient: DataClient,
    path: WearablePath
) : DataClientValue<SyncWorkoutTrackerPeriods, SyncWorkoutTrackerPeriods>(
    client = dataClient,
    key = "tracked_periods",
    path = path
) {
    class Watch(
        dataClient: DataClient,
        path: WearablePath
    ) : WorkoutTrackerPeriodsDataClient(
        dataClient = dataClient,
        path = path,
    )

    class Phone(
        dataClient: DataClient,
        path: WearablePath
    ) : WorkoutTrackerPeriodsDataClient(
        dataClient = dataClient,
        path = path,
    )

    override suspend fun fromDataMap(map: DataMap): SyncWorkoutTrackerPeriods? {
        return map.getString(key)?.let {
            try {
                // A missing key returns null before decoding, and malformed JSON is logged and
                // also yields null, so callers cannot tell the two apart.
                appJson.decodeFromString<SyncWorkoutTrackerPeriods?>(it)
            } catch (e: Exception) {
                GlobalExceptionLogger.log(e)
                null
            }
        }
    }

    override suspend fun toDataMap(map: DataMap, value: SyncWorkoutTrackerPeriods) {
        map.putString(key, appJson.encodeToString(SyncWorkoutTrackerPeriods.serializer(), value))
    }
}
