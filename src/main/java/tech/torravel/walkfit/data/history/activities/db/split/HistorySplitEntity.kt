/*
 * Room row for one split of an activity, with units stored as a raw key string.
 */
package tech.torravel.walkfit.data.history.activities.db.split

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(tableName = "history_split")
data class HistorySplitEntity (
    @ColumnInfo(name = "activity_id") @JvmField val activityId: String,
    @JvmField val distance: Double,
    @JvmField val units: String,
    @JvmField val calories: Double,
    @JvmField val steps: Int,
    @ColumnInfo(name = "time") @JvmField val timeMillis: Long,
)
