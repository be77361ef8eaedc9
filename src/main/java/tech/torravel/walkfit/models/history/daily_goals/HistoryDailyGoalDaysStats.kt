/*
 * Summarizes a range of days as average and best-day values for steps, calories, distance and
 * time. Calories are Double here, unlike the Int steps.
 */
package tech.torravel.walkfit.models.history.daily_goals

import kotlin.time.Duration
import tech.torravel.fitapps_core.data.units.distance.Meter

data class HistoryDailyGoalDaysStats(
    val avgSteps: Int,
    val avgCalories: Double,
    val avgDistance: Meter,
    val avgTime: Duration,
    val bestDaySteps: Int,
    val bestDayCalories: Double,
    val bestDayDistance: Meter,
    val bestDayTime: Duration
)
