/*
 * Renders LevelIndicator 100 dp tall as Active with Top orientation. Each of the three previews
 * pairs a different state with a different orientation.
 */
package tech.torravel.walkfit.features.workout_plan.ui.program.components

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun LevelIndicatorPreview1() {
    LevelIndicator(
        modifier = Modifier.height(100.dp),
        state = IndicatorState.Active,
        orientation = IndicatorOrientation.Top,
    )
}
