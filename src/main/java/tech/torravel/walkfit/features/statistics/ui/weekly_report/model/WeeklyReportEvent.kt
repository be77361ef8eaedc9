/*
 * Defines the inputs the weekly report screen can receive: a click, setup and lifecycle signals,
 * and fresh data. DataUpdated carries the reported week and the week before it, and its
 * reduceState turns both lists into a Data state that holds each metric's total for both weeks
 * side by side.
 */
package tech.torravel.walkfit.features.statistics.ui.weekly_report.model

import androidx.compose.runtime.Immutable

import tech.torravel.fitapps_arch.mvi.MviEvent
import tech.torravel.walkfit.common.models.tools.Units
import tech.torravel.walkfit.features.statistics.utils.sumPositive
import tech.torravel.walkfit.models.history.daily_goals.SummaryHistoryGoal

@Immutable
sealed interface WeeklyReportEvent : MviEvent {
    @Immutable
    data object GotItClick : WeeklyReportEvent

    @Immutable
    data object SetUp : WeeklyReportEvent

    @Immutable
    data object ScreenLoaded : WeeklyReportEvent

    @Immutable
    data object ScreenDisposed : WeeklyReportEvent

    /**
     * Each metric is reduced from both lists in the same way, so each current total has a matching
     * previous total in the resulting state.
     */
    @Immutable
    data class DataUpdated(
        val units: Units,
        val reportedWeekData: List<SummaryHistoryGoal>,
        val beforeWeekData: List<SummaryHistoryGoal>,
    ) : WeeklyReportEvent {

        /** The week totals of each metric: distance in meters, time in seconds. */
        fun reduceState(): WeeklyReportState = WeeklyReportState.Data(
            units = units,
            steps = reportedWeekData.total { it.steps.toFloat() },
            previousSteps = beforeWeekData.total { it.steps.toFloat() },
            calories = reportedWeekData.total { it.calories.toFloat() },
            previousCalories = beforeWeekData.total { it.calories.toFloat() },
            distance = reportedWeekData.total { it.distance.value.toFloat() },
            previousDistance = beforeWeekData.total { it.distance.value.toFloat() },
            time = reportedWeekData.total { it.time.inWholeSeconds.toFloat() },
            previousTime = beforeWeekData.total { it.time.inWholeSeconds.toFloat() },
        )

        /**
         * Maps each entry to one metric and adds only the values above zero, so zero or negative
         * entries are ignored: 120, 0 and -5 give 120, and an empty week gives 0. The copy into an
         * ArrayList is needed because sumPositive is declared on ArrayList only.
         */
        private fun List<SummaryHistoryGoal>.total(metric: (SummaryHistoryGoal) -> Float): Float =
            ArrayList(map(metric)).sumPositive()
    }
}
