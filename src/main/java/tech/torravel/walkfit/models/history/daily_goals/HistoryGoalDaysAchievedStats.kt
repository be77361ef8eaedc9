/*
 * Counts the days that met each of the steps, calories, distance and time goals.
 */
package tech.torravel.walkfit.models.history.daily_goals

data class HistoryGoalDaysAchievedStats(
    val stepsGoalDaysAchieved: Int,
    val caloriesGoalDaysAchieved: Int,
    val distanceGoalDaysAchieved: Int,
    val timeGoalDaysAchieved: Int
)
