/*
 * Lists the inputs the weekly report screen sends into its MVI store: lifecycle signals, a button
 * click and fresh data.
 */
package tech.torravel.walkfit.features.history.statistics.ui.weekly_report.model

import androidx.compose.runtime.Immutable
import tech.torravel.fitapps_arch.mvi.MviEvent
import tech.torravel.walkfit.core.model.Units

@Immutable
sealed interface WeeklyReportEvent : MviEvent {

    @Immutable
    data object SetUp : WeeklyReportEvent

    @Immutable
    data object ScreenLoaded : WeeklyReportEvent

    @Immutable
    data object ScreenDisposed : WeeklyReportEvent

    @Immutable
    data object GotItClick : WeeklyReportEvent

    /**
     * Carries the unit system and the step entries for both the reported week and the week before
     * it, so the two can be compared.
     */
    @Immutable
    data class DataUpdated(
        val units: Units,
        val reportedWeekData: List<StepsEntry>,
        val beforeWeekData: List<StepsEntry>,
    ) : WeeklyReportEvent
}
