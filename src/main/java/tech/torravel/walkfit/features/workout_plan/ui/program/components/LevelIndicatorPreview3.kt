/*
 * Renders LevelIndicator 100 dp tall as Done with Bottom orientation, which completes the three
 * state and orientation pairs.
 */
package tech.torravel.walkfit.features.workout_plan.ui.program.components

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun LevelIndicatorPreview3() {
    LevelIndicator(
        modifier = Modifier.height(100.dp),
        state = IndicatorState.Done,
        orientation = IndicatorOrientation.Bottom,
    )
}
