/*
 * Stores one set of goals per day, keyed by its yyyy-MM-dd date, so a day holds at most one row.
 */
package tech.torravel.walkfit.data.history.daily_goals.db.daily_goal

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "history_daily_goals")
data class HistoryDailyGoalEntity(
    // Format: yyyy-MM-dd
    @PrimaryKey
    val date: String,
    val steps: Int,
    val calories: Int,
    val distance: Int,
    val time: Long
)
