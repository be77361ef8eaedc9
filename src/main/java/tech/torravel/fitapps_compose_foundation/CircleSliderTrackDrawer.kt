/*
 * Shades, with 30% black, the ring of a circular slider that lies between two radii around the
 * canvas centre. The radii come from dragRange, computed from the track width, thumb radius,
 * fraction and inverted flag. Two clips remove everything inside the start radius and outside the
 * end radius, so a full-size rectangle fill shows only in the ring.
 */
package tech.torravel.fitapps_compose_foundation

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.center
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope

class CircleSliderTrackDrawer(
    private val trackWidth: Float,
    private val thumbRadius: Float,
    private val fraction: Float,
    private val inverted: Boolean
) : (DrawScope) -> Unit {

    override fun invoke(drawScope: DrawScope) {
        val dragRange = dragRange(
            drawScope = drawScope,
            size = drawScope.size,
            inverted = inverted,
            trackWidth = trackWidth,
            thumbRadius = thumbRadius,
            fraction = fraction
        )
        drawScope.apply {
            val sweepStart = dragRange.start
            val sweepEnd = dragRange.endInclusive
            val size = this.size
            val transform = drawContext.transform
            val canvas = drawContext.canvas
            // Saving first lets restore in finally drop both clips even when drawing throws, so
            // later drawing in this scope is not confined to the ring.
            canvas.save()
            try {
                transform.clipPath(path = Path().apply {
                    addOval(
                        Rect(
                            center = size.center,
                            radius = sweepStart
                        )
                    )
                }, clipOp = ClipOp.Difference)
                // If the end radius is not larger than the start radius, the clips leave no area
                // and nothing is drawn.
                transform.clipPath(path = Path().apply {
                    addOval(
                        Rect(
                            center = size.center,
                            radius = sweepEnd
                        )
                    )
                }, clipOp = ClipOp.Intersect)
                drawRect(color = Color.Black.copy(0.3f))
            } finally {
                canvas.restore()
                drawContext.size = size
            }
        }
    }
}
