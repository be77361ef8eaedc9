/*
 * Renders BestResultsItem in a preview with seven Calories values under a Week period, where the
 * largest value is selected.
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
private fun BestResultsItemPreview4() {
    // Seven floats, ending in -1f, become PeriodData values dated today. The exact comparison ==
    // 10f matches only the second entry, which is also the largest value, so one entry is
    // selected. The builder from persistentListOf collects the mapped items, and build() turns
    // them into the persistent list that BestResults takes.
    BestResultsItem(
        data = InsightsItem.BestResults(
            results = listOf(
                2f, 10f, 4f, 5f, 8f, 7f, -1f
            ).mapTo(persistentListOf<InsightsItem.BestResults.PeriodData>().builder()) { index ->
                InsightsItem.BestResults.PeriodData(
                    value = index,
                    date = LocalDate.now(),
                    isSelected = index == 10f,
                )
            }.build(),
            selectedPeriod = PeriodRange.Week,
            goalType = GoalType.Calories,
            units = Units.METRIC,
            initialLoading = false,
        ),
        onSelectedPeriodChange = {},
        onSelectedGoalTypeChange = {},
        modifier = Modifier.padding(8.dp),
    )
}
