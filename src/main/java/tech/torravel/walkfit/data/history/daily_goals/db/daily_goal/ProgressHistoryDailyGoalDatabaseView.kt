/*
 * Defines a read-only Room view that pairs each day's goals with the same day's recorded data, for
 * the DAO's progress queries.
 */
package tech.torravel.walkfit.data.history.daily_goals.db.daily_goal

import androidx.room.DatabaseView

/**
 * The LEFT JOIN keeps every goal day. A day with no history_daily_data row gets NULL data columns,
 * which the monthly AVG queries skip.
 */
@DatabaseView(
    viewName = "progress_history_daily_goals",
    value = """
        SELECT 
            -- DATA
            goals.date AS date,
            data.steps AS steps,
            data.calories AS calories,
            data.distance AS distance,
            data.time AS time,
            -- GOALS
            goals.calories AS caloriesGoal,
            goals.distance AS distanceGoal,
            goals.steps AS stepsGoal,
            goals.time AS timeGoal
            FROM history_daily_goals AS goals
            LEFT JOIN history_daily_data AS data ON data.date = goals.date
    """,
)
data class ProgressHistoryDailyGoalDatabaseView(
    val date: String,
    val steps: Int,
    val calories: Int,
    val distance: Int,
    val time: Long,

    val caloriesGoal: Int,
    val distanceGoal: Int,
    val stepsGoal: Int,
    val timeGoal: Int,
)
