/*
 * Room row for one split of an activity, with units stored as a raw key string.
 */
package tech.torravel.walkfit.data.history.activities.db.split

import androidx.room.Entity

@Entity
data class HistorySplitEntity (
    @JvmField val activityId: String,
    @JvmField val distance: Double,
    @JvmField val units: String,
    @JvmField val calories: Double,
    @JvmField val steps: Int,
    @JvmField val timeMillis: Long,
)
