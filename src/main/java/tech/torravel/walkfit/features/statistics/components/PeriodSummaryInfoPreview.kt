/*
 * Renders PeriodSummaryInfo in the IDE preview with a steps summary, five workouts and metric
 * units.
 */
package tech.torravel.walkfit.features.statistics.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import tech.torravel.walkfit.common.models.tools.Units
import tech.torravel.walkfit.features.statistics.models.PeriodSummaryData
import tech.torravel.walkfit.features.statistics.models.enums.GoalType

@Composable
@Preview(showBackground = true)
private fun PeriodSummaryInfoPreview() {
    // Animations start at their first targets, so the preview shows final values directly.
    PeriodSummaryInfo(
        data = PeriodSummaryData.Steps(2, 4),
        workoutsAmount = 5,
        units = Units.METRIC,
    )
}
