package tech.torravel.walkfit.features.statistics.ui.statistic

import androidx.compose.runtime.Composable

/**
 * Draws StatisticsScreen with null as its first argument.
 */
@Suppress("LambdaName")
internal val StatisticsScreenBackdrop: @Composable () -> Unit = {
    StatisticsScreen(null)
}
