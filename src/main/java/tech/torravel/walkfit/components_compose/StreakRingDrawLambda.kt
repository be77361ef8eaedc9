package tech.torravel.walkfit.components_compose

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

/**
 * Draws the outlined ring of a streak day: type 0 registers the drawing on a [CacheDrawScope],
 * any other type draws the ring on a [DrawScope].
 */
class StreakRingDrawLambda(
    val colors: StreakCalendarDayColors,
    val strokeWidth: Float,
    val type: Int,
) : (Any) -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any): Any = when (type) {
        // Type 0 registers a type-1 copy as the draw-behind block, so the ring is drawn on every
        // draw pass from the cached scope.
        0 -> (receiver as CacheDrawScope).onDrawBehind(
            StreakRingDrawLambda(colors, strokeWidth, 1) as DrawScope.() -> Unit,
        )
        else -> with(receiver as DrawScope) {
            // With a 48px box and strokeWidth 4 at density 2, the radius is (48 - 8) / 2 = 20px.
            // That puts the 1dp outline 4px, half the stroke width, in from the edge.
            drawCircle(
                color = colors.progressBackground,
                radius = (size.minDimension - strokeWidth.dp.toPx()) / 2,
                style = Stroke(width = 1.dp.toPx()),
            )
        }
    }
}
