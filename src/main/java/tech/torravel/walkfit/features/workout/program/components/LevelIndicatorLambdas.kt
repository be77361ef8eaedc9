/*
 * Renders LevelIndicator once per pairing, each in a 100 dp square: Active at Top, Inactive at
 * Center and Done at Bottom.
 */
package tech.torravel.walkfit.features.workout.program.components

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

private val levelIndicatorLambda1: @Composable () -> Unit = {
    LevelIndicator(
        state = IndicatorState.Active,
        orientation = IndicatorOrientation.Top,
        modifier = Modifier.size(100.dp)
    )
}
/**
 * All three lambdas share the same modifier and vary only in state and orientation.
 */
private val levelIndicatorLambda2: @Composable () -> Unit = {
    LevelIndicator(
        state = IndicatorState.Inactive,
        orientation = IndicatorOrientation.Center,
        modifier = Modifier.size(100.dp)
    )
}
private val levelIndicatorLambda3: @Composable () -> Unit = {
    LevelIndicator(
        state = IndicatorState.Done,
        orientation = IndicatorOrientation.Bottom,
        modifier = Modifier.size(100.dp)
    )
}
