/*
 * Previews TrendItem in a degenerate state where each series holds a single value. The callbacks
 * stringify their argument and discard it, so the state never changes.
 */
package tech.torravel.walkfit.features.statistics.components.trends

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

@Preview
@Composable
private fun TrendItemPreview4() {
    // The period is Week, but each series holds one 0f value instead of seven, so TrendItem is
    // drawn with all-zero, length-one input.
    TrendItem(
        modifier = Modifier.padding(8.dp),
        data =
        InsightsItem.Trends(
            previous = persistentListOf(0f),
            current = persistentListOf(0f),
            selectedPeriod = PeriodRange.Week,
            goalType = GoalType.Steps,
            units = Units.METRIC
        ),
        onSelectedPeriodChange = { it.toString() },
        onSelectedGoalTypeChange = { it.toString() }
    )
}
