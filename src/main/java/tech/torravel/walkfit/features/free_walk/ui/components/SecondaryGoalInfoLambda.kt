/*
 * Implements a composable no-argument function as a class whose invoke renders SecondaryGoalInfo
 * with a fixed sample metrics map in metric units.
 */
package tech.torravel.walkfit.features.free_walk.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import kotlinx.collections.immutable.persistentMapOf

import tech.torravel.walkfit.common.models.free_walk.FreeWalkStrategyType
import tech.torravel.walkfit.common.models.tools.Units

internal class SecondaryGoalInfoLambda : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        SecondaryGoalInfo(
            modifier = Modifier.padding(16.dp),
            metrics = persistentMapOf(
                FreeWalkStrategyType.Distance to 1000,
                FreeWalkStrategyType.Calories to 10,
                FreeWalkStrategyType.Time to 600
            ),
            units = Units.METRIC
        )
    }
}
