/*
 * Preview of DiffIndicator for a time goal in metric units, where the value of 100 is more than
 * double the goal of 49.
 */
package tech.torravel.walkfit.features.statistics.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import tech.torravel.walkfit.common.models.tools.Units
import tech.torravel.walkfit.features.statistics.models.enums.GoalType

@Composable
@Preview
private fun DiffIndicatorPreview3() {
    DiffIndicator(
        value = 100f,
        goal = 49f,
        goalType = GoalType.Time,
        units = Units.METRIC
    )
}
