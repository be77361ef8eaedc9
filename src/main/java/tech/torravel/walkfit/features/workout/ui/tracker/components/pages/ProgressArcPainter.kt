/*
 * Draws the static and moving layers that sit over the progress arc: a soft dark disc, a solid
 * track circle, and a marker line rotated about the centre. The class is itself a draw function,
 * so an instance is handed straight to a Canvas as its onDraw. The rotation comes from a State
 * read during drawing, so the marker follows each animated angle when the canvas redraws.
 */
package tech.torravel.walkfit.features.workout.ui.tracker.components.pages

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.unit.dp

internal class ProgressArcPainter(
    private val trackColor: Color,
    private val indicatorAngle: State<Float>,
    private val indicatorColor: Color
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        val centerX = scope.size.width * 0.5f
        // The vertical centre is taken from the width, so this geometry assumes a square drawing
        // area.
        val centerY = centerX
        val radius = centerX - with(scope) { 33.dp.toPx() }
        // The radial gradient fades from black to nearly transparent at the edge, giving a soft
        // shadow disc; at a 292dp width the centre is 146dp and this radius is 113dp.
        scope.drawCircle(
            brush = Brush.radialGradient(
                colors = listOf(
                    Color.Black,
                    Color.Black.copy(alpha = 0.001f)
                ),
                center = Offset(x = centerX, y = centerY),
                radius = radius
            ),
            center = scope.center,
            radius = radius
        )
        // The track circle is 3dp smaller than the shadow disc, so a thin ring of the shadow stays
        // visible around it.
        scope.drawCircle(
            color = trackColor,
            center = scope.center,
            radius = centerX - with(scope) { 36.dp.toPx() }
        )
        val rotation = indicatorAngle.value
        scope.withTransform(transformBlock = { rotate(degrees = rotation, pivot = scope.center) }) {
            // The line runs from 32dp below the top edge down to the centre and fades from the
            // marker colour to transparent; endY can use centerX only because centerY equals it.
            val lineTopPadding = 32.dp.toPx()
            drawLine(
                brush = Brush.verticalGradient(
                    colors = listOf(indicatorColor, Color.Transparent),
                    startY = lineTopPadding,
                    endY = centerX
                ),
                start = Offset(x = centerX, y = lineTopPadding),
                end = Offset(x = centerX, y = centerY),
                strokeWidth = 4.dp.toPx(),
                cap = StrokeCap.Round
            )
        }
    }
}
