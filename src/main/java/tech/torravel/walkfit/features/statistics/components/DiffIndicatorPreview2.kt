/*
 * Preview of DiffIndicator for a steps goal in metric units, where the value of 100 exactly equals
 * the goal, the boundary case.
 */
package tech.torravel.walkfit.features.statistics.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import tech.torravel.walkfit.common.models.tools.Units
import tech.torravel.walkfit.features.statistics.models.enums.GoalType

@Composable
@Preview
private fun DiffIndicatorPreview2() {
    DiffIndicator(
        value = 100f,
        goal = 100f,
        goalType = GoalType.Steps,
        units = Units.METRIC
    )
}
