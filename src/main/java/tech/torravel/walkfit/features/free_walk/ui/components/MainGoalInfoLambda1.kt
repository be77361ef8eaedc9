/*
 * Implements a composable no-argument function as a class whose invoke renders MainGoalInfo with
 * fixed sample values instead of real state.
 */
package tech.torravel.walkfit.features.free_walk.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import tech.torravel.walkfit.common.models.free_walk.FreeWalkStrategyType
import tech.torravel.walkfit.common.models.tools.Units

internal class MainGoalInfoLambda1 : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Here the step goal is 10000 and the current value is 1000, a tenth of the target, in
        // metric units.
        MainGoalInfo(
            modifier = Modifier.padding(16.dp),
            goalType = FreeWalkStrategyType.Steps,
            goalValue = 10000,
            currentValue = 1000,
            units = Units.METRIC
        )
    }
}
