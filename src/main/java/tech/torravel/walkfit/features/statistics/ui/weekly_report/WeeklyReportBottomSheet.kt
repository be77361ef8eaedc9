package tech.torravel.walkfit.features.statistics.ui.weekly_report

import androidx.compose.runtime.Composable
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WeeklyReportBottomSheet : Hilt_WeeklyReportBottomSheet() {

    @Composable
    override fun Content() {
        // Reads the navigation controller's current value whenever this content recomposes.
        val navController = navControllerState().value
        WeeklyReportScreen(navController, null, null)
    }
}
