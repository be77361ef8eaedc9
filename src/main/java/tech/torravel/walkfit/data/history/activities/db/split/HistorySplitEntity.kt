/*
 * Room row for one split of an activity, with units stored as a raw key string.
 */
package tech.torravel.walkfit.data.history.activities.db.split

import androidx.room.Entity

@Entity
data class HistorySplitEntity (
    val activityId: String,
    val distance: Double,
    val units: String,
    val calories: Double,
    val steps: Int,
    val timeMillis: Long,
)
