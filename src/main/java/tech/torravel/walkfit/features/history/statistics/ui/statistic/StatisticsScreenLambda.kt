/*
 * Stores the arguments for a StatisticsScreen call so invoke can render it from composable code;
 * expanded goes in as layoutExpanded, and connection, modifier and viewModel pass through
 * unchanged.
 */
package tech.torravel.walkfit.features.history.statistics.ui.statistic

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection

@Suppress("ktlint:standard:no-empty-file")
internal class StatisticsScreenLambda(
    private val expanded: Boolean,
    private val connection: NestedScrollConnection,
    private val modifier: Modifier,
    private val viewModel: StatisticsViewModel,
) {
    @Composable
    fun invoke() {
        StatisticsScreen(
            layoutExpanded = expanded,
            connection = connection,
            modifier = modifier,
            viewModel = viewModel,
        )
    }
}
