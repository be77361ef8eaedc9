/*
 * Holds one month of per-field goal maxima, keyed by its yyyy-MM prefix, from observeProgressRange
 * or observeSummaryBetween.
 */
package tech.torravel.walkfit.data.history.daily_goals.db.daily_goal

import androidx.room.ColumnInfo

data class SummaryMonthlyHistoryDailyGoalProjection(
    @ColumnInfo(name = "month_start_date")
    val monthStartDate: String,
    val steps: Int,
    val calories: Int,
    val distance: Int,
    val time: Long
)
