/*
 * Shapes one history list row read from HistoryActivityDatabaseView. Columns map by name, so
 * workoutId and isTreadmillEnabled come from the entity's embedded workout columns, and createdAt
 * is the view's year-month text.
 */
package tech.torravel.walkfit.data.history.activities.db

import tech.torravel.walkfit.data.history.activities.db.gps.HistoryGpsEntity

data class HistoryActivityListInfoProjection(
    val id: String,
    val type: String,
    val createdAt: String,
    val name: String,
    val distance: Double,
    val calories: Double,
    val timeMillis: Long,
    val workoutId: Long?,
    val gpsPoints: ArrayList<HistoryGpsEntity>,
    val workoutActivityType: String?,
    val workoutName: String?,
    val isTreadmillEnabled: Boolean,
    val steps: Int,
    val isStepsEstimated: Boolean?
)
