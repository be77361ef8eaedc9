/*
 * Previews one GraphLegend for each PeriodRange entry, spaced 8 dp apart, each on its own Surface
 * under a small caption with the goal type and range, so every steps label variant can be compared
 * at once.
 */
package tech.torravel.walkfit.features.statistics.components.graph

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import tech.torravel.walkfit.common.models.tools.Units
import tech.torravel.walkfit.components_compose.HorizontalDivider
import tech.torravel.walkfit.features.statistics.models.enums.GoalType
import tech.torravel.walkfit.features.statistics.models.enums.PeriodRange

class GraphLegendPreviewContent : PreviewContent() {

    @Composable
    override fun Body() {
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Iterating entries keeps the preview in step with the enum, so a new range shows up
            // without editing this list.
            PeriodRange.entries.forEach { periodRange ->
                Surface {
                    Column {
                        // The preview shows the steps goal type
                        val goalType = GoalType.Steps
                        Text(
                            text = "goalType=$goalType periodRange=$periodRange",
                            fontSize = 8.sp,
                            lineHeight = 10.sp,
                        )
                        HorizontalDivider()
                        // METRIC has no effect here, because with Steps the label does not branch
                        // on units.
                        GraphLegend(periodRange = periodRange, goalType = goalType, units = Units.METRIC)
                    }
                }
            }
        }
    }
}
