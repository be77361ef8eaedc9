/*
 * Keeps one SyncWorkoutTrackerPeriods value in a wearable DataMap as a JSON string under a fixed
 * key, using the shared appJson format for both reading and writing.
 */
package tech.torravel.walkfit.shared.data.client

import com.google.android.gms.wearable.DataMap
import com.google.android.gms.wearable.internal.zzdh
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
    dataClient: zzdh,
    path: WearablePath
) : DataClientValue<SyncWorkoutTrackerPeriods, SyncWorkoutTrackerPeriods>(
    dataClient = dataClient,
    key = "tracked_periods",
    path = path
) {
    class Watch(
        dataClient: zzdh,
        path: WearablePath
    ) : WorkoutTrackerPeriodsDataClient(
        dataClient = dataClient,
        path = path,
    )

    class Phone(
        dataClient: zzdh,
        path: WearablePath
    ) : WorkoutTrackerPeriodsDataClient(
        dataClient = dataClient,
        path = path,
    )

    override suspend fun readFromDataMap(map: DataMap): SyncWorkoutTrackerPeriods? {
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

    override suspend fun writeToDataMap(map: DataMap, value: SyncWorkoutTrackerPeriods?) {
        // A null value removes the key rather than storing a JSON null, so a later read sees a
        // missing key.
        value?.let {
            map.putString(key, appJson.encodeToString(it))
        } ?: map.remove(key)
    }
}
