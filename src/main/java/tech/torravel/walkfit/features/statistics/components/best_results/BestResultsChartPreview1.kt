/*
 * Renders BestResultChart in a preview with a fixed InsightsItem.BestResults: Day period, Steps
 * goal, metric units and loading already finished. The chart sits inside 8 dp of padding.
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
private fun BestResultsChartPreview1() {
    // There are twenty-four entries (0..23) with values from 0 to 2300 in steps of 100, and every
    // entry is dated today. The test index % 4 == 0 selects indices 0, 4, 8, 12, 16 and 20, six
    // entries in all. remember keeps the same list across recompositions, so it is not rebuilt on
    // each pass.
    BestResultChart(
        InsightsItem.BestResults(
            results = remember {
                (0..23).map { index ->
                    InsightsItem.BestResults.PeriodData(
                        value = index.toFloat() * 100,
                        date = LocalDate.now(),
                        isSelected = index % 4 == 0,
                    )
                }.toPersistentList()
            },
            selectedPeriod = PeriodRange.Day,
            goalType = GoalType.Steps,
            units = Units.METRIC,
            initialLoading = false,
        ),
        modifier = Modifier.padding(8.dp),
    )
}
