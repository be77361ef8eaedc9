/*
 * Renders a design-time preview of TrendChart with fixed step data for a week period in imperial
 * units. The previous and current series hold seven values each, ranging from 0f and 1f up to
 * 13000f, so the chart is drawn with large and near-zero values side by side.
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
private fun TrendChartPreview() {
    // Only a padded modifier and the data are passed here; unlike the TrendItem previews, no
    // period or goal-type callbacks are supplied.
    TrendChart(
        modifier = Modifier.padding(16.dp),
        data = InsightsItem.Trends(
            previous = persistentListOf(
                8000f,
                4000f,
                5300f,
                1200f,
                13000f,
                40f,
                1f
            ),
            current = persistentListOf(
                2000f,
                4000f,
                6000f,
                1000f,
                10000f,
                0f,
                1f
            ),
            selectedPeriod = PeriodRange.Week,
            goalType = GoalType.Steps,
            units = Units.IMPERIAL
        )
    )
}
