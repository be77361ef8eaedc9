/*
 * Renders BestResultsItem in a preview with twenty-eight hourly-style Steps values under a Day
 * period, where only the peak entry is selected.
 */
package tech.torravel.walkfit.features.statistics.components.best_results

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.persistentListOf
import tech.torravel.walkfit.common.models.tools.Units
import tech.torravel.walkfit.features.statistics.models.enums.GoalType
import tech.torravel.walkfit.features.statistics.models.enums.PeriodRange
import tech.torravel.walkfit.features.statistics.ui.insights.model.InsightsItem
import java.time.LocalDate

@Composable
@Preview(showBackground = true)
private fun BestResultsItemPreview3() {
    // The list has twenty-eight floats: seven entries of -1f, then a rise to 3600 at position 12
    // and a fall back to 4, then eight more entries of -1f. mapTo fills a persistent-list builder,
    // and build() fixes the result. Each float becomes the entry's value, and only 3600 passes the
    // > 3500f test, so exactly one entry is selected. Every entry is dated today, and the list is
    // not remembered.
    BestResultsItem(
        data = InsightsItem.BestResults(
            results = listOf(
                -1f, -1f, -1f, -1f, -1f, -1f, -1f, 100f, 500f, 800f, 2000f, 3200f, 3600f, 2000f,
                800f, 440f, 200f, 10f, 1f, 4f, -1f, -1f, -1f, -1f, -1f, -1f, -1f, -1f
            ).mapTo(persistentListOf<InsightsItem.BestResults.PeriodData>().builder()) { index ->
                InsightsItem.BestResults.PeriodData(
                    value = index,
                    date = LocalDate.now(),
                    isSelected = index > 3500f,
                )
            }.build(),
            selectedPeriod = PeriodRange.Day,
            goalType = GoalType.Steps,
            units = Units.METRIC,
            initialLoading = false,
        ),
        onSelectedPeriodChange = {},
        onSelectedGoalTypeChange = {},
        modifier = Modifier.padding(8.dp),
    )
}
