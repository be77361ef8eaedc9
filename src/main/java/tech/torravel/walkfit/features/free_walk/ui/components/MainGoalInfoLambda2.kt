/*
 * Implements a composable no-argument function as a class that renders MainGoalInfo with fixed
 * sample values for the case where no goal is set.
 */
package tech.torravel.walkfit.features.free_walk.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import tech.torravel.walkfit.common.models.free_walk.FreeWalkStrategyType
import tech.torravel.walkfit.common.models.tools.Units

internal class MainGoalInfoLambda2 : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // NoGoal is paired with a null goalValue and a current value of 1000. The optional
        // horizontal alignment is overridden to centre the content.
        MainGoalInfo(
            modifier = Modifier.padding(16.dp),
            goalType = FreeWalkStrategyType.NoGoal,
            goalValue = null,
            currentValue = 1000,
            units = Units.METRIC,
            horizontal = Alignment.CenterHorizontally
        )
    }
}
