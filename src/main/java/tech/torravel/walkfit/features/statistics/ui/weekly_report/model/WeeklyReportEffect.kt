/*
 * Effects of the weekly report screen; NavigateUp is the only one it can emit.
 */
package tech.torravel.walkfit.features.statistics.ui.weekly_report.model

import androidx.compose.runtime.Immutable

import tech.torravel.fitapps_arch.mvi.MviEffect

@Immutable
sealed interface WeeklyReportEffect : MviEffect {
    @Immutable
    data object NavigateUp : WeeklyReportEffect
}
