/*
 * Holds the weekly report screen state. It stays Initial until data arrives, then becomes Data
 * with totals for the reported week beside the previous week's.
 */
package tech.torravel.walkfit.features.history.statistics.ui.weekly_report.model

import androidx.compose.runtime.Immutable
import tech.torravel.fitapps_arch.mvi.MviState
import tech.torravel.walkfit.core.model.Units

@Immutable
sealed interface WeeklyReportState : MviState {

    @Immutable
    data object Initial : WeeklyReportState

    /**
     * Each metric pairs this week's value with the earlier week's value, so the UI can compare
     * them side by side.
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
        val previousTime: Float
    ) : WeeklyReportState {

        /**
         * Holds a three-way comparison outcome. Nothing in this type decides which outcome
         * applies.
         */
        enum class ReportStatus {
            Positive, Neutral, Negative
        }
    }
}
