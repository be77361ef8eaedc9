/*
 * Renders LevelIndicator 100 dp tall as Inactive with Center orientation. The height is fixed so
 * the indicator's vertical drawing is visible.
 */
package tech.torravel.walkfit.features.workout_plan.ui.program.components

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun LevelIndicatorPreview2() {
    LevelIndicator(
        modifier = Modifier.height(100.dp),
        state = IndicatorState.Inactive,
        orientation = IndicatorOrientation.Center,
    )
}
