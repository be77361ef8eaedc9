/*
 * Holds averaged steps, calories, distance and time for one date, tagged with whether the average
 * covers a day or a month.
 */
package tech.torravel.walkfit.models.history.daily_goals

import java.time.LocalDate
import kotlin.time.Duration
import tech.torravel.fitapps_core.data.units.distance.Meter

data class AverageHistoryGoal(
    val date: LocalDate,
    val avgSteps: Int,
    val avgCalories: Int,
    val avgDistance: Meter,
    val avgTime: Duration,
    val averagePeriod: AveragePeriod,
) {

    enum class AveragePeriod { Day, Month }
}
