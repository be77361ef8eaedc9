/*
 * Strokes a round-capped arc of fixed width on a DrawScope, coloured by a sweep gradient built
 * from the given stops. Each call supplies the angles, the arc's top-left offset, its size and
 * alpha.
 */
package tech.torravel.fitapps_compose_foundation

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp

class ArcProgressSweepGradient(
    private val colorsWithAnglePositions: Array<Pair<Float, Color>>,
    private val strokeWidth: Float,
) : (DrawScope, Float, Float, Offset, Size, Float, Dp) -> Unit {
    override fun invoke(
        drawCanvas: DrawScope,
        startAngle: Float,
        sweepAngle: Float,
        rotation: Offset,
        size: Size,
        alpha: Float,
        insets: Dp,
    ) {
        // Sweep stops are fractions of a turn measured from 3 o'clock, like drawArc angles. A stop
        // at 0.25 meets 90 degrees only when the arc is centred on the canvas.
        drawCanvas.drawArc(
            brush = Brush.sweepGradient(*colorsWithAnglePositions, center = drawCanvas.center),
            topLeft = rotation,
            startAngle = startAngle,
            sweepAngle = sweepAngle,
            size = size,
            alpha = alpha,
            useCenter = false,
            style = Stroke(width = strokeWidth, cap = StrokeCap.Round),
        )
    }
}
