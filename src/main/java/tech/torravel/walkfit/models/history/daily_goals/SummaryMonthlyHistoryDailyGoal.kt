package tech.torravel.walkfit.models.history.daily_goals

import java.time.LocalDate
import kotlin.time.Duration
import tech.torravel.fitapps_core.data.units.distance.Meter

/**
 * Summary information of daily goals for a `month's`
 * @param monthStartDate The date, representing the starting day of the month for which the goal summary is generated
 */
data class SummaryMonthlyHistoryDailyGoal(
    val monthStartDate: LocalDate,
    val steps: Int,
    val calories: Int,
    val distance: Meter,
    val time: Duration
)
