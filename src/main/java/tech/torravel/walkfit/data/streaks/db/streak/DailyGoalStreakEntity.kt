/*
 * Stored streak row, keyed by start date, so inserting an existing start date replaces the row.
 */
package tech.torravel.walkfit.data.streaks.db.streak

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class DailyGoalStreakEntity(
    @PrimaryKey @ColumnInfo val startDate: String,
    @ColumnInfo val endDate: String,
    @ColumnInfo val isSynced: Boolean
)
