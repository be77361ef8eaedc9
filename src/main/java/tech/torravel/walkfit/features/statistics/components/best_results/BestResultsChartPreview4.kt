/*
 * Renders BestResultChart in a preview with a Year period, Distance goal and metric units, using
 * twelve monthly entries and loading finished.
 */
package tech.torravel.walkfit.features.statistics.components.best_results

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.toPersistentList
import java.time.LocalDate
import tech.torravel.walkfit.common.models.tools.Units
import tech.torravel.walkfit.features.statistics.models.enums.GoalType
import tech.torravel.walkfit.features.statistics.models.enums.PeriodRange
import tech.torravel.walkfit.features.statistics.ui.insights.model.InsightsItem

@Composable
@Preview(showBackground = true)
private fun BestResultsChartPreview4() {
    // Twelve entries are built, each one month after the parsed start date. Starting from that
    // month, the first five entries fall in its year and the other seven fall in the next year, so
    // the series crosses a year boundary. Values run from 0 to 1100, and only the last entry
    // (index 11, value 1100) is selected.
    BestResultChart(
        InsightsItem.BestResults(
            results = remember {
                (0..11L).map { index ->
                    InsightsItem.BestResults.PeriodData(
                        value = index.toFloat() * 100,
                        date = LocalDate.parse("2023-08-01").plusMonths(index),
                        isSelected = index == 11L,
                    )
                }.toPersistentList()
            },
            selectedPeriod = PeriodRange.Year,
            goalType = GoalType.Distance,
            units = Units.METRIC,
            initialLoading = false,
        ),
        modifier = Modifier.padding(8.dp),
    )
}
