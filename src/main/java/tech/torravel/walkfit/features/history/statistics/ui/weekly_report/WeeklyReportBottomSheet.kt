/*
 * Shows the weekly report screen inside a bottom sheet, passing it the sheet's current
 * navController value.
 */
package tech.torravel.walkfit.features.history.statistics.ui.weekly_report

import androidx.compose.runtime.Composable
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
internal class WeeklyReportBottomSheet : BaseBottomSheet() {

    @Composable
    override fun ScreenContent() {
        WeeklyReportScreen(navController = navController().value)
    }
}
