/*
 * Holds one daily-goal period's totals, labelled by a date-time string, with steps kept
 * fractional.
 */
package tech.torravel.walkfit.models.history.daily_goals.split

import androidx.compose.runtime.Immutable
import kotlin.math.roundToInt

@Immutable
data class HistoryDailyGoalPeriodSplit(
    val distance: Double,
    val calories: Double,
    val steps: Double,
    val activeTime: Long,
    val dateTime: String,
) {
    /**
     * Computed on first access; roundToInt sends 12.5 to 13 and throws on NaN.
     */
    val stepsRounded by lazy { steps.roundToInt() }
}
