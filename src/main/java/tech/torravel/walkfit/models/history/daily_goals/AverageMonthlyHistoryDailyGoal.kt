/*
 * Holds monthly averages of steps, calories, distance and time, keyed by month start. It is a
 * plain class, so equality is by identity.
 */
package tech.torravel.walkfit.models.history.daily_goals

import java.time.LocalDate
import kotlin.time.Duration
import tech.torravel.fitapps_core.data.units.distance.Meter

class AverageMonthlyHistoryDailyGoal(
    val monthStartDate: LocalDate,
    val avgSteps: Int,
    val avgCalories: Int,
    val avgDistance: Meter,
    val avgTime: Duration,
)
