/*
 * Stores one GPS point of an activity's route; the three-part key allows one row per activity,
 * route and point position.
 */
package tech.torravel.walkfit.data.history.activities.db.gps

import androidx.room.Entity

@Entity(primaryKeys = ["activityId", "routePosition", "gpsPointPosition"])
data class HistoryGpsEntity(
    val activityId: String,
    val routePosition: Int,
    val gpsPointPosition: Int,
    val latitude: Double,
    val longitude: Double,
    val speed: Float,
)
