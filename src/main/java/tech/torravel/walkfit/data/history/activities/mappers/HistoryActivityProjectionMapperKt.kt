package tech.torravel.walkfit.data.history.activities.mappers

import com.google.android.gms.maps.model.LatLng
import java.time.LocalDateTime
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import tech.torravel.fitapps_core.extention.dateTimeFormatter
import tech.torravel.walkfit.common.models.workout.enums.WorkoutActivityType
import tech.torravel.walkfit.data.history.activities.db.HistoryActivityListInfoProjection
import tech.torravel.walkfit.models.history.activities.HistoryActivityListInfo
import tech.torravel.walkfit.models.history.activities.enums.HistoryActivityType

/**
 * Unlike toHistoryActivity, an unknown activity type throws here. The GPS points become one list,
 * ordered by route and then by point within the route. workoutData exists only when workoutId is set,
 * and its type is null only when workoutActivityType is null.
 */
fun HistoryActivityListInfoProjection.toHistoryActivityListInfo() =
    HistoryActivityListInfo(
        id = id,
        name = workoutName ?: name,
        type = HistoryActivityType.values().firstOrNull { it.key == this.type }
            ?: throw IllegalStateException("unsupported activity type"),
        createdAt = LocalDateTime.parse(this.createdAt, dateTimeFormatter),
        time = timeMillis.toDuration(DurationUnit.MILLISECONDS),
        calories = calories,
        steps = steps,
        distanceMeters = distance,
        gpsRoutes = ArrayList(
            gpsPoints.sortedWith(compareBy({ it.routePosition }, { it.gpsPointPosition }))
                .map { point -> LatLng(point.latitude, point.longitude) }
        ),
        isEstimated = isStepsEstimated ?: false,
        workoutData = workoutId?.let { id ->
            HistoryActivityListInfo.WorkoutData(
                workoutId = id,
                workoutActivityType = workoutActivityType?.let { activityType ->
                    WorkoutActivityType.values().find { it.key == activityType }
                        ?: WorkoutActivityType.values()[0]
                },
                isTreadmillEnabled = isTreadmillEnabled
            )
        }
    )
