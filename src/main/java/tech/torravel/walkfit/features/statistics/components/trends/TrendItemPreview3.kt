/*
 * Previews TrendItem with a week of step values in metric units, using the same no-op callbacks as
 * the other TrendItem previews. Because those callbacks only stringify their argument and discard
 * it, the selected period and goal type never change.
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
private fun TrendItemPreview3() {
    // Both series peak at 10000f and match at indices 0 (1000f) and 5 (10000f). The previous
    // series ends at 0f while the current series ends at 1200f.
    TrendItem(
        modifier = Modifier.padding(8.dp),
        data =
        InsightsItem.Trends(
            previous = persistentListOf(
                1000f,
                100f,
                7000f,
                1200f,
                8000f,
                10000f,
                0f
            ),
            current = persistentListOf(
                1000f,
                10000f,
                4000f,
                3000f,
                2000f,
                10000f,
                1200f
            ),
            selectedPeriod = PeriodRange.Week,
            goalType = GoalType.Steps,
            units = Units.METRIC
        ),
        onSelectedPeriodChange = { it.toString() },
        onSelectedGoalTypeChange = { it.toString() }
    )
}
