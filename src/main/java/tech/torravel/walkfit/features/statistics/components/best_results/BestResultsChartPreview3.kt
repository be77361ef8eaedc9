/*
 * Renders BestResultChart in a preview with a Month period, Time goal and metric units, using
 * thirty-one daily entries and loading finished.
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
private fun BestResultsChartPreview3() {
    // The range 0..30L gives thirty-one entries dated from today to thirty days ahead, with values
    // from 0 to 3000. The test index in 7 until 15 excludes 15, so indices 7 through 14 are
    // selected, eight entries with values 700 to 1400. remember holds the list across
    // recompositions.
    BestResultChart(
        InsightsItem.BestResults(
            results = remember {
                (0..30L).map { index ->
                    InsightsItem.BestResults.PeriodData(
                        value = index.toFloat() * 100,
                        date = LocalDate.now().plusDays(index),
                        isSelected = index in 7 until 15,
                    )
                }.toPersistentList()
            },
            selectedPeriod = PeriodRange.Month,
            goalType = GoalType.Time,
            units = Units.METRIC,
            initialLoading = false,
        ),
        modifier = Modifier.padding(8.dp),
    )
}
