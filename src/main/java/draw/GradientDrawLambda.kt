/*
 * Paints a fading band of one color across the top of a composable. Kind 0 only registers a kind 1
 * copy on the cache scope.
 */
package draw

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.Dp

/**
 * kind 0: registers the gradient drawing (kind 1) on a cache scope.
 * other: draws a vertical fading gradient over the top of the content.
 */
class GradientDrawLambda(val height: Dp, val kind: Int, val color: Color) : Function1<Any, Any> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(target: Any): Any {
        when (this.kind) {
            0 -> {
                val scope = target as CacheDrawScope
                return scope.onDrawWithContent(
                    GradientDrawLambda(this.height, 1, this.color) as ContentDrawScope.() -> Unit
                )
            }
            else -> {
                val drawScope = target as ContentDrawScope
                // The content is drawn first, so the band covers it instead of lying beneath it.
                drawScope.drawContent()
                val gradientHeight = with(drawScope) { this@GradientDrawLambda.height.toPx() }
                val gradientSize = Size(drawScope.size.width, gradientHeight)
                val translucentColor = this.color.copy(alpha = 0.75f)

                // The band holds the stored color at y 0, a 75 percent alpha copy halfway down,
                // and transparent at the band height. A height of 24dp at density 2 ends the band
                // at 48px.
                val gradient = Brush.verticalGradient(
                    colors = listOf(this.color, translucentColor, Color.Transparent),
                    endY = gradientHeight
                )
                drawScope.drawRect(gradient, size = gradientSize)

                return Unit
            }
        }
    }
}
