/*
 * Previews TrendItem with a week of calorie values in metric units. Both callbacks only call
 * toString() on their argument and discard the result, so picking another period or goal type in
 * the preview changes nothing. The displayed data therefore stays fixed at the values given here.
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
private fun TrendItemPreview2() {
    // The current series has a zero at index 1 and the previous series a zero at index 6. Both
    // series hold equal values at indices 4 and 5 (200f and 100f), so same-value points appear in
    // both series.
    TrendItem(
        modifier = Modifier.padding(8.dp),
        data =
        InsightsItem.Trends(
            previous = persistentListOf(
                100f,
                10f,
                300f,
                120f,
                200f,
                100f,
                0f
            ),
            current = persistentListOf(
                10f,
                0f,
                100f,
                300f,
                200f,
                100f,
                120f
            ),
            selectedPeriod = PeriodRange.Week,
            goalType = GoalType.Calories,
            units = Units.METRIC
        ),
        onSelectedPeriodChange = { it.toString() },
        onSelectedGoalTypeChange = { it.toString() }
    )
}
