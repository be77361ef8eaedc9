/*
 * Holds one time-of-day period's daily-goal totals and parses its colon-separated time string on
 * demand.
 */
package tech.torravel.walkfit.models.history.daily_goals.split

import androidx.compose.runtime.Immutable
import kotlin.math.roundToInt

@Immutable
data class HistoryDailyGoalTimePeriodSplit(
    val distance: Double,
    val calories: Double,
    val steps: Double,
    val activeTime: Long,
    val time: String,
) {
    /**
     * All parts assume three numeric colon-separated fields, so "07:30:15" gives 7, 30, 15. Fewer
     * fields throw on access.
     */
    private val timeSplit by lazy { time.split(":") }
    val hour by lazy { timeSplit[0].toInt() }
    val minutes by lazy { timeSplit[1].toInt() }
    val seconds by lazy { timeSplit[2].toInt() }
    val stepsRounded by lazy { steps.roundToInt() }


    companion object
}
