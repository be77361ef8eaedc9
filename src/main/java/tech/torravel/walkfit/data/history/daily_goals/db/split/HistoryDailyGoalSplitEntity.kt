/*
 * A Room row holding one timestamped split's steps, calories, distance and active time.
 */
package tech.torravel.walkfit.data.history.daily_goals.db.split

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class HistoryDailyGoalSplitEntity(
    @PrimaryKey
    val dateTime: String,

    val steps: Double,

    val calories: Double,

    val distance: Double,

    val activeTime: Long
)
