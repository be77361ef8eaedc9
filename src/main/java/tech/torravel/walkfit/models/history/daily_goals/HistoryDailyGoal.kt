/*
 * Holds one day's recorded steps, calories, distance and time.
 */
package tech.torravel.walkfit.models.history.daily_goals

import java.time.LocalDate
import kotlin.time.Duration
import tech.torravel.fitapps_core.data.units.distance.Meter

data class HistoryDailyGoal(
    val date: LocalDate,
    val steps: Int,
    val calories: Int,
    val distance: Meter,
    val time: Duration
) {
    /**
     * The empty companion gives extension functions a HistoryDailyGoal.Companion receiver.
     */
    companion object
}
