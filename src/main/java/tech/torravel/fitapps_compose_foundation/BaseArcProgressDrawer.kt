/*
 * Draws one stroked, round-capped arc into a DrawScope and is used as a sweepDrawer function. With
 * a positive cornerRadius it paints through the platform Paint to add a blurred shadow; otherwise
 * it draws a plain DrawScope arc. strokeWidth and shadowRadius are treated as dp and converted to
 * pixels at draw time.
 */
package tech.torravel.fitapps_compose_foundation

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Drawing an arc, and if there is a radius in the corners, then draw with a shadow.
 *
 * @param strokeWidth Arc width.
 * @param shadowRadius Shadow blur radius.
 * @param color Arc color.
 */
class BaseArcProgressDrawer(
    private val strokeWidth: Float,
    private val shadowRadius: Float,
    private val color: Color
) : (DrawScope, Float, Float, Offset, Size, Float, Dp) -> Unit {

    override fun invoke(
        drawScope: DrawScope,
        startAngle: Float,
        sweepAngle: Float,
        topLeft: Offset,
        size: Size,
        alpha: Float,
        cornerRadius: Dp
    ) {
        // Only the sign of cornerRadius matters here; its size never reaches the drawing.
        if (cornerRadius.value > 0f) {
            // The given alpha replaces the color's alpha for the shadow only, while on this path
            // the arc itself keeps the color's own alpha.
            val shadowColor = color.copy(alpha = alpha).toArgb()
            with(drawScope) {
                val paint = Paint().apply {
                    this.strokeWidth = this@BaseArcProgressDrawer.strokeWidth.dp.toPx()
                    style = PaintingStyle.Stroke
                    strokeCap = StrokeCap.Round
                }
                drawContext.canvas.drawArc(
                    left = topLeft.x,
                    top = topLeft.y,
                    right = topLeft.x + size.width,
                    bottom = topLeft.y + size.height,
                    startAngle = startAngle,
                    sweepAngle = sweepAngle,
                    useCenter = false,
                    paint = paint.apply {
                        asFrameworkPaint().apply {
                            color = this@BaseArcProgressDrawer.color.toArgb()
                            // Zero offsets centre the blurred shadow under the stroke, with a blur
                            // of shadowRadius dp.
                            setShadowLayer(shadowRadius.dp.toPx(), 0f, 0f, shadowColor)
                        }
                    }

                )
            }
        } else {
            // On this path alpha applies to the whole arc and no shadow is drawn.
            drawScope.drawArc(
                color = color,
                startAngle = startAngle,
                sweepAngle = sweepAngle,
                useCenter = false,
                topLeft = topLeft,
                size = size,
                alpha = alpha,
                style = Stroke(width = with(drawScope) { strokeWidth.dp.toPx() }, cap = StrokeCap.Round)
            )
        }


    }
}
