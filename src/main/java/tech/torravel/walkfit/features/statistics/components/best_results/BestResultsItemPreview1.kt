/*
 * Renders BestResultsItem in a preview while loading is still in progress, with no results and
 * callbacks that do nothing.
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
private fun BestResultsItemPreview1() {
    // initialLoading is true and the results list is empty, which shows the item's loading state.
    // The two empty lambdas mean that choosing a period or goal type changes nothing here.
    BestResultsItem(
        data = InsightsItem.BestResults(
            results = persistentListOf(),
            selectedPeriod = PeriodRange.Day,
            goalType = GoalType.Steps,
            units = Units.METRIC,
            initialLoading = true,
        ),
        onSelectedPeriodChange = {},
        onSelectedGoalTypeChange = {},
        modifier = Modifier.padding(8.dp),
    )
}
