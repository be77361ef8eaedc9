/*
 * Builds the cached drawing for the dotted progress ring. It fits the largest centered square into
 * the bounds, insets it by half the stroke, converts dp values with the density, and derives dash
 * and gap lengths from the perimeter and the progress count. It returns a draw-behind step using
 * DotedCircleProgressArcDraw, so draws reuse these values until the cache is rebuilt.
 */
package tech.torravel.fitapps_compose_foundation

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import kotlin.math.PI

class DotedCircleProgressCacheDraw(
    val strokeWidthDp: Float,
    val progress: Int,
    val dotSizeDp: Float,
    val progressColor: Long,
    val total: Int,
    val trackColor: Long,
) : (CacheDrawScope) -> DrawResult {
    override fun invoke(scope: CacheDrawScope): DrawResult {
        val strokeWidthPx = (scope.density * strokeWidthDp)

        // Only the longer side yields a positive offset; a 200×100 area gives x 50 and y 0, which
        // centers a 100 px square.
        val xOffset = ((scope.size.width - scope.size.height) / 2).coerceAtLeast(0f)
        val yOffset = ((scope.size.height - scope.size.width) / 2).coerceAtLeast(0f)
        val offset = Offset(xOffset, yOffset)

        // The half-stroke inset keeps the stroke inside the bounds. With a 10 px stroke, the
        // example's arc box starts at (55, 5) and is 90 px square.
        val topLeft = offset + Offset(strokeWidthPx / 2, strokeWidthPx / 2)
        val size = Size(
            width = scope.size.minDimension - strokeWidthPx,
            height = scope.size.minDimension - strokeWidthPx
        )

        // The perimeter comes from the arc's diameter, about 282.7 for 90.
        val circlePerimeter = (size.height * PI).toFloat()
        val dotSizePx = scope.density * dotSizeDp

        // progress is passed as the segment count, the stroke width as the cap length and the dot
        // size as the space length.
        val dashParams = scope.computeDashParams(
            circlePerimeter = circlePerimeter,
            progress = progress,
            strokeWidthPx = strokeWidthPx,
            dotSizePx = dotSizePx,
        )

        return scope.onDrawBehind(
            DotedCircleProgressArcDraw(
                progressColor = progressColor,
                total = total,
                progress = progress,
                trackColor = trackColor,
                dotLength = dashParams.dashLength,
                dotGap = dashParams.gapLength,
                strokeWidthPx = strokeWidthPx,
                topLeft = topLeft,
                arcSize = size,
            )
        )
    }
}

/** Dash and gap lengths that fit [progress] dots of [dotSizePx] gaps into [circlePerimeter]. */
private fun CacheDrawScope.computeDashParams(
    circlePerimeter: Float,
    progress: Int,
    strokeWidthPx: Float,
    dotSizePx: Float,
): DashParams = calculateDashParams(
    circleLength = circlePerimeter,
    segmentCount = progress,
    capLength = strokeWidthPx,
    spaceLength = dotSizePx,
)
