/*
 * Wraps the settings of a circular slider and, when invoked in a composition, renders
 * BasicCircleSlider, converting the Float sizes to dp.
 */
package tech.torravel.fitapps_compose_foundation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Color

class CircleSliderContent(
    private val strokeWidth: Float,
    private val trackColor: Color,
    private val modifier: Modifier,
    private val progress: Float,
    private val thumbColor: Color,
    private val enabled: Boolean,
    private val thumbRadius: Float,
    private val onDragFinished: () -> Unit,
    private val onProgressChange: (Float) -> Unit
) {

    /**
     * Some names differ from the target's: strokeWidth feeds trackWidth, thumbColor feeds
     * progressColor and onDragFinished feeds onProgressChangeFinished.
     */
    @Composable
    operator fun invoke() {
        // Every field is passed through unchanged; the sizes are in dp.
        BasicCircleSlider(
            trackWidth = strokeWidth.dp,
            trackColor = trackColor,
            modifier = modifier,
            progress = progress,
            progressColor = thumbColor,
            enabled = enabled,
            thumbRadius = thumbRadius.dp,
            onProgressChangeFinished = onDragFinished,
            onProgressChange = onProgressChange
        )
    }
}
