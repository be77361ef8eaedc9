/*
 * Holds four integer counts, one each for the steps, calories, distance and time goals.
 */
package tech.torravel.walkfit.data.history.daily_goals.db.stats

data class GoalDaysAchievedStatsProjection(
    val stepsGoalDaysAchieved: Int,
    val caloriesGoalDaysAchieved: Int,
    val distanceGoalDaysAchieved: Int,
    val timeGoalDaysAchieved: Int
)
