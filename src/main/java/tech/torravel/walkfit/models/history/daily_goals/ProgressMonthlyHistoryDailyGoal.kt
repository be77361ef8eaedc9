/*
 * Holds one month's average daily steps, calories, distance and time next to the average goal for
 * each, keyed by the month's start date.
 */
package tech.torravel.walkfit.models.history.daily_goals

import java.time.LocalDate
import kotlin.time.Duration
import tech.torravel.fitapps_core.data.units.distance.Meter

data class ProgressMonthlyHistoryDailyGoal(
    val monthStartDate: LocalDate,
    val avgSteps: Int,
    val avgCalories: Int,
    val avgDistance: Meter,
    val avgTime: Duration,
    val avgCaloriesGoal: Int,
    val avgDistanceGoal: Meter,
    val avgStepsGoal: Int,
    val avgTimeGoal: Duration
)
