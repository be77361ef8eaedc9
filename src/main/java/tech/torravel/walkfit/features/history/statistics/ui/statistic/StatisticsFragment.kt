/*
 * Hilt-injected fragment whose composed content is StatisticsScreen, called with false and null.
 */
package tech.torravel.walkfit.features.history.statistics.ui.statistic

import androidx.compose.runtime.Composable
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class StatisticsFragment : AppFragment() {

    @Composable
    override fun ScreenContent() {
        StatisticsScreen(
            false,
            null,
        )
    }
}
