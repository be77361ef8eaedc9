/*
 * Holds one month of observeGoalsForMonth or observeProgressMonthlyBetween: the yyyy-MM key with
 * averaged recorded values next to averaged goals.
 */
package tech.torravel.walkfit.data.history.daily_goals.db.daily_goal

import androidx.room.ColumnInfo

/**
 * The distance fields are Double because the queries round them to two decimals instead of casting
 * them to integers.
 */
data class ProgressMonthlyHistoryDailyGoalProjection(
    @ColumnInfo(name = "month_start_date")
    val monthStartDate: String,
    
    @ColumnInfo(name = "avg_steps")
    val avgSteps: Int,
    @ColumnInfo(name = "avg_calories")
    val avgCalories: Int,
    @ColumnInfo(name = "avg_distance")
    val avgDistance: Double,
    @ColumnInfo(name = "avg_time")
    val avgTime: Long,

    @ColumnInfo(name = "avg_calories_goal")
    val avgCaloriesGoal: Int,
    @ColumnInfo(name = "avg_distance_goal")
    val avgDistanceGoal: Double,
    @ColumnInfo(name = "avg_steps_goal")
    val avgStepsGoal: Int,
    @ColumnInfo(name = "avg_time_goal")
    val avgTimeGoal: Int

)
