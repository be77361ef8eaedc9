package tech.torravel.walkfit.features.statistics.ui.weekly_report.model

import androidx.compose.runtime.Immutable

import tech.torravel.fitapps_arch.mvi.MviEvent
import tech.torravel.walkfit.common.models.tools.Units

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
     * Carries the metric stats for the reported week and for the week before it, plus the units to
     * show them in.
     */
    @Immutable
    data class DataUpdated(
        val units: Units,
        val reportedWeekData: List<MetricPeriodStat>,
        val beforeWeekData: List<MetricPeriodStat>,
    ) : WeeklyReportEvent
}
