/*
 * Builds a modifier that draws a 4dp green line with round caps along the bottom edge of the
 * content, centered horizontally. The drawing is split the way drawWithCache expects. Pixel sizes
 * are computed once in the cache block, and onDrawBehind only draws, so the line sits under the
 * content. indicatorModifier forwards to activeIndicator.
 */
package tech.torravel.walkfit.components_compose.modifiers

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.isSpecified

import tech.torravel.walkfit.components_compose.R

@Composable
fun Modifier.Companion.activeIndicator(
    size: Dp = Dp.Unspecified
): Modifier {
    val color = colorResource(R.color.green)
    val thickness = 4.dp
    // Remembered on color, size and thickness, so drawWithCache gets a new lambda only when one of
    // these changes.
    val onBuildDrawCache = remember<CacheDrawScope.() -> DrawResult>(color, size, thickness) {
        {
            // An unspecified size spans the whole width of the content
            val indicatorWidth = if (size.isSpecified) size.toPx() else this.size.width
            val strokeWidth = thickness.toPx()
            onDrawBehind {
                // Half the stroke is subtracted so the whole stroke stays inside the bounds: at
                // 48px height and an 8px stroke, y is 44 and the stroke covers 40 to 48.
                val y = this.size.height - strokeWidth / 2
                // If the requested width exceeds the content width, startX goes negative and the
                // line overflows equally on both sides.
                val startX = (this.size.width - indicatorWidth) / 2
                drawLine(
                    color = color,
                    start = Offset(startX, y),
                    end = Offset(startX + indicatorWidth, y),
                    strokeWidth = strokeWidth,
                    cap = StrokeCap.Round
                )
            }
        }
    }
    return drawWithCache(onBuildDrawCache)
}

/** [activeIndicator] under the name the home header uses. */
@Composable
fun indicatorModifier(size: Dp = Dp.Unspecified): Modifier = Modifier.activeIndicator(size)
