/*
 * Draws decorations over a composable's content with one class whose kind picks the drawing, and
 * whose size and state fields change meaning with the kind. Kind 0 only sets up: it builds a kind
 * 1 copy, hands it to onDrawWithContent and returns the result. Both drawing kinds call
 * drawContent first, so the line or circle is painted over the content.
 */
package draw

import android.graphics.BlurMaskFilter
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.PI

/**
 * kind 0: registers the line drawing (kind 1) on a cache scope.
 * kind 1: draws a horizontal line aligned to the given vertical alignment.
 * other: draws a glowing circle on a ring at the given progress fraction.
 */
class GlowDrawLambda(
    val inset: Dp,
    val size: Float,
    val state: Any,
    val color: Color,
    val kind: Int
) : Function1<Any, Any> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(target: Any): Any {
        when (this.kind) {
            0 -> {
                val scope = target as CacheDrawScope
                val vertical = this.state as Alignment.Vertical
                // The state must be an Alignment.Vertical here, because the kind 1 copy casts it
                // back.
                return scope.onDrawWithContent(
                    GlowDrawLambda(this.inset, this.size, vertical, this.color, 1) as ContentDrawScope.() -> Unit
                )
            }
            1 -> {
                val drawScope = target as ContentDrawScope
                val alignmentVertical = this.state as Alignment.Vertical
                drawScope.drawContent()
                val insetPx = with(drawScope) { inset.toPx() }
                // In this kind the size field is a stroke width in dp, not a fraction.
                val strokeWidthPx = with(drawScope) { Dp(this@GlowDrawLambda.size).toPx() }
                // The line's centre sits half a stroke from the edge, so the whole stroke stays
                // inside. With height 40 and stroke 4, Bottom gives y 38. Any other alignment
                // falls back to the top.
                val offsetY = if (alignmentVertical == Alignment.Top) {
                    strokeWidthPx / 2
                } else if (alignmentVertical == Alignment.Bottom) {
                    drawScope.size.height - strokeWidthPx / 2
                } else if (alignmentVertical == Alignment.CenterVertically) {
                    drawScope.size.height / 2
                } else {
                    strokeWidthPx / 2
                }
                val lineStart = Offset(insetPx, offsetY)
                val lineEnd = Offset(drawScope.size.width - insetPx, offsetY)
                drawScope.drawLine(this.color, start = lineStart, end = lineEnd, strokeWidth = strokeWidthPx)
                return Unit
            }
            else -> {
                val drawScope = target as ContentDrawScope
                val isPressed = this.state as MutableState<Boolean>
                drawScope.drawContent()
                val insetPx = with(drawScope) { inset.toPx() }
                val width = drawScope.size.width - insetPx
                val height = drawScope.size.height - insetPx
                val size = Size(width, height)
                // Angle on the ring, starting at the top
                val angle = 2 * PI.toFloat() * this.size - PI.toFloat() / 2
                // The ring radius is half the smaller side after the inset is subtracted once. In
                // a 200 by 200 box with a 20px inset the radius is 90, so a fraction of 0.25 puts
                // the centre at (190, 100).
                val centerX = size.minDimension / 2 * Math.cos(angle.toDouble()).toFloat() + drawScope.size.width / 2
                val centerY = size.minDimension / 2 * Math.sin(angle.toDouble()).toFloat() + drawScope.size.height / 2
                // With a 20px inset the radius is 15, or 18 while pressed.
                val baseRadius = insetPx * 0.75f
                val triggerRadius = if (isPressed.value) {
                    baseRadius * 1.2f
                } else {
                    baseRadius * 1.0f
                }
                val canvas = drawScope.drawContext.canvas
                // The blurred outline needs the framework paint's mask filter, so it is drawn
                // through the canvas. The solid fill with the same radius is then drawn over it.
                val outerCircle = Paint()
                val frameworkPaint = outerCircle.asFrameworkPaint()
                val blurMaskFilter = BlurMaskFilter(with(drawScope) { 4.dp.toPx() }, BlurMaskFilter.Blur.NORMAL)
                frameworkPaint.maskFilter = blurMaskFilter
                outerCircle.strokeWidth = with(drawScope) { 1.dp.toPx() }
                outerCircle.color = Color.DarkGray
                outerCircle.style = PaintingStyle.Stroke
                canvas.drawOval(Rect(center = Offset(centerX, centerY), radius = triggerRadius), outerCircle)
                drawScope.drawCircle(this.color, triggerRadius, Offset(centerX, centerY))

                return Unit
            }
        }
    }
}
