/*
 * For one page, combines two pager state values into a signed offset, then derives a scale, a
 * horizontal shift and a transform origin from it and writes them into the graphics layer scope
 * each time it is invoked.
 */
package tech.torravel.walkfit.features.home.ui.home.components.daily_goal

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin
import kotlin.math.abs

// Shrinks and shifts a page as it moves away from the current page.
@OptIn(ExperimentalFoundationApi::class)
class PagerPageTransformLambda(
    private val pagerState: PagerState,
    private val page: Int,
    private val leftOffset: Float,
    private val rightOffset: Float,
    private val pivotFraction: Float,
) : Function1<GraphicsLayerScope, Unit> {
    override fun invoke(scope: GraphicsLayerScope) {
        val extra = pagerState.j() - page
        val offset = extra + pagerState.k()
        // The 0 + (1 - 0) * form interpolates from 0 to 1, so fraction equals the absolute offset
        // clamped to 0..1.
        val fraction =
            0 + (1 - 0) * abs(offset).coerceIn(0.0f, 1.0f)
        // Scale falls from 1 at fraction 0 to 0.7 at fraction 1; an offset of -0.5 gives fraction
        // 0.5 and scale 0.85.
        val scale = 1 + (0.7f - 1) * fraction
        scope.g(scale)
        scope.n(scale)
        // Negative offsets use leftOffset, positive ones the negated rightOffset, each growing
        // with fraction; a NaN offset value or a zero offset gives no shift.
        val offsetX = when {
            offset < 0 && !leftOffset.isNaN() -> scope.x1(leftOffset) * fraction
            offset > 0 && !rightOffset.isNaN() -> -scope.x1(rightOffset) * fraction
            else -> 0f
        }
        scope.p(offsetX)
        // Pivot x is 0 for zero or positive offsets and 1 for negative ones, with pivotFraction as
        // the vertical origin.
        val pivot = if (offset >= 0) 0f else 1.0f
        scope.A0(TransformOrigin(pivot, pivotFraction))
    }
}
