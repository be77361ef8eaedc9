package tech.torravel.walkfit.models.history.daily_goals

import java.time.LocalDate
import kotlin.time.Duration
import tech.torravel.fitapps_core.data.units.distance.Meter

/**
 * Summary information of daily goals for some period.
 */
data class SummaryHistoryGoal(
    val startDate: LocalDate,
    val steps: Int,
    val calories: Int,
    val distance: Meter,
    val time: Duration,
)
