/*
 * Holds one row of observeAverages: a yyyy-MM month key and that month's goal steps, calories,
 * distance and time, each averaged and rounded to a whole number.
 */
package tech.torravel.walkfit.data.history.daily_goals.db.daily_goal

import androidx.room.ColumnInfo

data class AverageMonthlyHistoryDailyGoalProjection(
    @ColumnInfo(name = "month_start_date")
    val monthStartDate: String,
    @ColumnInfo(name = "avg_steps")
    val avgSteps: Int,
    @ColumnInfo(name = "avg_calories")
    val avgCalories: Int,
    @ColumnInfo(name = "avg_distance")
    val avgDistance: Int,
    @ColumnInfo(name = "avg_time")
    val avgTime: Long,
)
