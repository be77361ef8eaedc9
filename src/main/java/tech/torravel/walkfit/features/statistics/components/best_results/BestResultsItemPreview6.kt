/*
 * Renders BestResultsItem in a preview with eleven large Time values under a Year period and
 * metric units.
 */
package tech.torravel.walkfit.features.statistics.components.best_results

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.persistentListOf
import java.time.LocalDate
import tech.torravel.walkfit.common.models.tools.Units
import tech.torravel.walkfit.features.statistics.models.enums.GoalType
import tech.torravel.walkfit.features.statistics.models.enums.PeriodRange
import tech.torravel.walkfit.features.statistics.ui.insights.model.InsightsItem

@Composable
@Preview(showBackground = true)
private fun BestResultsItemPreview6() {
    // Eleven floats become values dated today. -1.0f and -1f are the same float, so both ends and
    // the second entry hold -1. The largest value, 1,200,000, sits at position 3, and the others
    // range from 200,000 to 1,000,000. isSelected compares each value to 12f exactly. mapTo
    // collects the items into a persistent-list builder, and build() produces the list.
    BestResultsItem(
        data = InsightsItem.BestResults(
            results = listOf(
                -1.0f, -1f, 200_000f, 1_200_000f, 400_000f, 500_000f, 800_000f, 700_000f,
                1_000_000f, 500_000f, -1f
            ).mapTo(persistentListOf<InsightsItem.BestResults.PeriodData>().builder()) { time ->
                InsightsItem.BestResults.PeriodData(
                    value = time,
                    date = LocalDate.now(),
                    isSelected = time == 12f,
                )
            }.build(),
            selectedPeriod = PeriodRange.Year,
            goalType = GoalType.Time,
            units = Units.METRIC,
            initialLoading = false,
        ),
        onSelectedPeriodChange = {},
        onSelectedGoalTypeChange = {},
        modifier = Modifier.padding(8.dp),
    )
}
