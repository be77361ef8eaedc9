/*
 * Renders BestResultsItem in a preview with an empty results list and loading already finished,
 * which is the no-data case.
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

@Composable
@Preview(showBackground = true)
private fun BestResultsItemPreview2() {
    // This differs from the first item preview only in initialLoading = false. The two previews
    // therefore separate "still loading" from "loaded but empty" for the same Day, Steps and
    // metric input.
    BestResultsItem(
        data = InsightsItem.BestResults(
            results = persistentListOf(),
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
