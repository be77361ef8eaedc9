/*
 * Preview of DiffIndicator for a steps goal in metric units, where the value of 100 falls just
 * short of the goal of 101.
 */
package tech.torravel.walkfit.features.statistics.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import tech.torravel.walkfit.common.models.tools.Units
import tech.torravel.walkfit.features.statistics.models.enums.GoalType

@Composable
@Preview
private fun DiffIndicatorPreview1() {
    DiffIndicator(
        value = 100f,
        goal = 101f,
        goalType = GoalType.Steps,
        units = Units.METRIC
    )
}
