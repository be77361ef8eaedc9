package tech.torravel.walkfit.data.history.activities.mappers

import com.google.android.gms.maps.model.LatLng
import java.time.LocalDateTime
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import tech.torravel.fitapps_core.extention.dateTimeFormatter
import tech.torravel.walkfit.common.models.workout.enums.WorkoutActivityType
import tech.torravel.walkfit.data.history.activities.db.HistoryActivityListInfoProjection
import tech.torravel.walkfit.models.history.activities.GpsData
import tech.torravel.walkfit.models.history.activities.HistoryActivityListInfo
import tech.torravel.walkfit.models.history.activities.enums.HistoryActivityType

/**
 * Unlike toHistoryActivity, an unknown activity type throws here. Each trackIndex becomes one
 * path, sorted by indexInTrack. Tracks keep the order in which they first appear, so trackIndex
 * values 1, 0, 1 give two paths with track 1 first. workoutData exists only when workoutId is set,
 * and its type is null only when workoutActivityType is null.
 */
fun HistoryActivityListInfoProjection.toHistoryActivityListInfo() =
    HistoryActivityListInfo(
        id = id,
        name = workoutName ?: name,
        activityType = HistoryActivityType.values().firstOrNull { it.key == this.type }
            ?: throw IllegalStateException("unsupported activity type"),
        createdAt = LocalDateTime.parse(this.createdAt, dateTimeFormatter),
        duration = timeMillis.toDuration(DurationUnit.MILLISECONDS),
        calories = calories,
        steps = steps,
        distance = distance,
        gpsPath = gpsPoints.groupBy { it.trackIndex }
            .values.map { points ->
                points.sortedBy { it.indexInTrack }
                    .map { point ->
                        GpsData(
                            location = LatLng(point.latitude, point.longitude),
                            timestamp = point.timestamp
                        )
                    }
            },
        isStepsDataReal = isStepsEstimated ?: false,
        workoutData = workoutId?.let { id ->
            HistoryActivityListInfo.WorkoutData(
                id = id,
                type = workoutActivityType?.let { activityType ->
                    WorkoutActivityType.values().find { it.key == activityType }
                        ?: WorkoutActivityType.values()[0]
                },
                isTreadmillEnabled = isTreadmillEnabled
            )
        }
    )
