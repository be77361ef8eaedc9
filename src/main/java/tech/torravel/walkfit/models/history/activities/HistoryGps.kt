/*
 * Holds one flat per-point row: routePosition and gpsPointPosition place a coordinate and its
 * speed within an activity.
 */
package tech.torravel.walkfit.models.history.activities

data class HistoryGps(
    val activityId: String,
    val routePosition: Int,
    val gpsPointPosition: Int,
    val latitude: Double,
    val longitude: Double,
    val speed: Float
)
