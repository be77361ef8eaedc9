/*
 * Draws the wrapped content and then a filled circle of the given color at its top right corner,
 * inset by the same amount on both axes. Kind 0 runs in a CacheDrawScope and registers a kind 1
 * copy, with the same inset, radius and color, as the draw callback. Kind 1 does the drawing
 * itself in ContentDrawScope.
 */
package app.drawing

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.Dp

/**
 * Kind 0 sets up drawing with cache, kind 1 draws the content and a circle near its top right corner.
 */
class DrawCacheLambda(
    @JvmField val inset: Float,
    @JvmField val radius: Float,
    @JvmField val kind: Int,
    @JvmField val color: Long,
) : Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = input as CacheDrawScope
                @Suppress("UNCHECKED_CAST")
                val onDraw = DrawCacheLambda(inset, radius, 1, color) as ContentDrawScope.() -> Unit
                return scope.onDrawWithContent(onDraw)
            }
            else -> {
                val scope = input as ContentDrawScope
                scope.drawContent()
                // an unspecified inset counts as zero
                val dp: Dp? = if (inset.isNaN()) null else Dp(inset)
                val insetPx = if (dp != null) with(scope) { dp.toPx() } else 0f
                val radiusPx = with(scope) { Dp(radius).toPx() }
                // Example: with a width of 100px and an 8dp inset at density 2, the inset is 16px
                // and the center is (84, 16). With an inset of zero, the center sits exactly on
                // the corner.
                val center = Offset(scope.size.width - insetPx, insetPx)
                scope.drawCircle(Color(color.toULong()), radiusPx, center)
                return Unit
            }
        }
    }
}
