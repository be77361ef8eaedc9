/*
 * Renders one month summary row from MonthSummary.sample() with its default arguments; it takes no
 * inputs of its own.
 */
package tech.torravel.walkfit.features.history.ui.list

import androidx.compose.runtime.Composable
import tech.torravel.walkfit.features.history.ui.list.HistoryActivityListItem.MonthSummary

internal object MonthSummaryContent {
    @Composable
    operator fun invoke() {
        MonthSummaryItem(MonthSummary.sample())
    }
}
