/*
 * Stores one measured value of a type from a source over a time span; sourceId is the key, and
 * start may be null.
 */
package tech.torravel.walkfit.data.history.daily_goals.db.intraday

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "history_daily_goal_intraday")
data class HistoryDailyGoalIntradayEntity(
    @PrimaryKey
    val sourceId: String,
    val source: String,
    val type: String,
    val value: Double,
    val start: Long?,
    val end: Long,
    val isSynced: Boolean
)
