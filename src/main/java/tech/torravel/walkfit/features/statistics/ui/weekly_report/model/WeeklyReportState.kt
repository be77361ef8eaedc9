/*
 * Models what the weekly report screen shows: Initial before any data, then Data with this week's
 * and the previous week's totals for four metrics, plus the units to show them in.
 */
package tech.torravel.walkfit.features.statistics.ui.weekly_report.model

import androidx.compose.runtime.Immutable

import tech.torravel.fitapps_arch.mvi.MviState
import tech.torravel.walkfit.common.models.tools.Units

@Immutable
sealed interface WeeklyReportState : MviState {
    @Immutable
    data object Initial : WeeklyReportState

    /**
     * When built by DataUpdated.reduceState, distance is in meters, time in seconds, and no total
     * is negative.
     */
    @Immutable
    data class Data(
        val units: Units,
        val steps: Float,
        val previousSteps: Float,
        val calories: Float,
        val previousCalories: Float,
        val distance: Float,
        val previousDistance: Float,
        val time: Float,
        val previousTime: Float,
    ) : WeeklyReportState {

        enum class ReportStatus { Positive, Neutral, Negative }
    }
}
