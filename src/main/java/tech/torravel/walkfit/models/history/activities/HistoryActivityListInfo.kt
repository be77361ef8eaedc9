/*
 * Holds a lighter activity row for lists: totals and route points, with no goal or feedback.
 * WorkoutData keeps only the workout id, plus a nullable activity type and a nullable treadmill
 * flag.
 */
package tech.torravel.walkfit.models.history.activities

import com.google.android.gms.maps.model.LatLng
import java.time.LocalDateTime
import java.util.ArrayList
import kotlin.time.Duration
import tech.torravel.walkfit.common.models.workout.enums.WorkoutActivityType
import tech.torravel.walkfit.models.history.activities.enums.HistoryActivityType

data class HistoryActivityListInfo(
    val id: String,
    val name: String,
    val type: HistoryActivityType,
    val createdAt: LocalDateTime,
    val calories: Double,
    val time: Duration,
    val steps: Int,
    val distanceMeters: Double,
    val gpsRoutes: ArrayList<LatLng>,
    val isEstimated: Boolean,
    val workoutData: WorkoutData?,
) {
    data class WorkoutData(
        val workoutId: Long,
        val workoutActivityType: WorkoutActivityType?,
        val isTreadmillEnabled: Boolean?,
    )
}
