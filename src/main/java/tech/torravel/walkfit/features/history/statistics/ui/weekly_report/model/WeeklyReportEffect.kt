/*
 * Lists the one-shot effects the weekly report screen can emit. Its only case asks the UI to
 * navigate back.
 */
package tech.torravel.walkfit.features.history.statistics.ui.weekly_report.model

import androidx.compose.runtime.Immutable
import tech.torravel.fitapps_arch.mvi.MviEffect

@Immutable
sealed interface WeeklyReportEffect : MviEffect {
    @Immutable
    data object NavigateUp : WeeklyReportEffect
}
