package tech.torravel.walkfit.features.statistics.ui.statistic

import androidx.compose.runtime.Composable
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection

/**
 * Draws StatisticsScreen with a nested-scroll connection that consumes nothing.
 */
@Suppress("LambdaName")
internal val StatisticsScreenBackdrop: @Composable () -> Unit = {
    StatisticsScreen(object : NestedScrollConnection {})
}
