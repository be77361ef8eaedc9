/*
 * Renders BestResultChart in a preview with a Week period, Calories goal and metric units, using
 * one week of daily entries and loading finished.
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
private fun BestResultsChartPreview2() {
    // The Long range 0..6L gives seven entries, which lets plusDays take the index directly. Dates
    // run from today to six days ahead, and values run from 0 to 600. Only index 5 (value 500,
    // five days ahead) is selected. remember keeps the list stable between recompositions.
    BestResultChart(
        InsightsItem.BestResults(
            results = remember {
                (0..6L).map { index ->
                    InsightsItem.BestResults.PeriodData(
                        value = index.toFloat() * 100,
                        date = LocalDate.now().plusDays(index),
                        isSelected = index == 5L,
                    )
                }.toPersistentList()
            },
            selectedPeriod = PeriodRange.Week,
            goalType = GoalType.Calories,
            units = Units.METRIC,
            initialLoading = false,
        ),
        modifier = Modifier.padding(8.dp),
    )
}
