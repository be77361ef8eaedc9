/*
 * Captures the settings of a sweep-style arc progress, including the sweepDrawer function that
 * paints the progress arc and the onProgressChange callback. When invoked inside a composition, it
 * emits BasicArcProgressSweep with every value forwarded under the same parameter name.
 */
package tech.torravel.fitapps_compose_foundation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp

class BasicArcProgressSweepContent(
    private val strokeWidth: Float,
    private val sweepDrawer: (DrawScope, Float, Float, Offset, Size, Float, Dp) -> Unit,
    private val color: Color,
    private val modifier: Modifier,
    private val onProgressChange: (Float) -> Unit,
    private val startAngle: Float,
    private val sweepAngle: Float,
    private val arcInset: Float,
    private val radius: Float,
    private val thickness: Float,
    private val padding: Long,
    private val arcProgress: Float,
    private val trackWidth: Float
) {

    /**
     * Each call emits BasicArcProgressSweep again from the same stored values, so changing a value
     * needs a new instance because every field is read-only.
     */
    @Composable
    operator fun invoke() {
        BasicArcProgressSweep(
            strokeWidth = strokeWidth,
            sweepDrawer = sweepDrawer,
            color = color,
            modifier = modifier,
            onProgressChange = onProgressChange,
            startAngle = startAngle,
            sweepAngle = sweepAngle,
            arcInset = arcInset,
            radius = radius,
            thickness = thickness,
            padding = padding,
            arcProgress = arcProgress,
            trackWidth = trackWidth
        )
    }
}
