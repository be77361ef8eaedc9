/*
 * Defines a composable lambda that renders TrendChart with 16 dp padding. Its data is a fixed
 * weekly steps trend in imperial units, built inline with run so the sample lists stay local to
 * the call.
 */
package tech.torravel.walkfit.features.history.statistics.components.trends

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.toPersistentList
import tech.torravel.walkfit.core.model.Units
import tech.torravel.walkfit.features.history.statistics.models.enums.GoalType
import tech.torravel.walkfit.features.history.statistics.models.enums.PeriodRange
import tech.torravel.walkfit.features.history.statistics.ui.insights.model.InsightsItem

internal val trendChartSample: @Composable () -> Unit = {
    TrendChart(
        modifier = Modifier.padding(16.dp),
        trendItem = run {
            // Steps and goals are paired by index, and each list holds seven entries. The sixth
            // pair is 40 against a goal of 0, so the chart receives a zero goal. The last pair is
            // 1 against 1, a near-zero value.
            val steps = arrayOf(
                8000f, 4000f, 5300f, 1200f, 13000f, 40f, 1f,
            ).toPersistentList()
            val goals = arrayOf(
                2000f, 4000f, 6000f, 1000f, 10000f, 0f, 1f,
            ).toPersistentList()

            InsightsItem.Trends(
                steps,
                goals,
                PeriodRange.Week,
                GoalType.Steps,
                Units.IMPERIAL,
            )
        },
    )
}
