/*
 * Read model for streaks: the view adds an inclusive day count, so a streak that starts and ends
 * on the same day has duration 1.
 */
package tech.torravel.walkfit.data.streaks.db.streak

import androidx.room.ColumnInfo
import androidx.room.DatabaseView

@DatabaseView(
    viewName = "DailyGoalStreakDatabaseView",
    value = "SELECT *, julianday(endDate) - julianday(startDate) + 1 as duration FROM DailyGoalStreakEntity",
)
data class DailyGoalStreakDatabaseView(
    @ColumnInfo val startDate: String,
    @ColumnInfo val endDate: String,
    @ColumnInfo val duration: Int,
    @ColumnInfo val isSynced: Boolean,
)
