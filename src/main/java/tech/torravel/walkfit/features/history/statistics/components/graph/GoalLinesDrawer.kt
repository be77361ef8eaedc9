/*
 * Draws the wrapped content and then two 1dp vertical lines over it, one at the left edge and one
 * at the right edge, spanning the full height.
 */
package tech.torravel.walkfit.features.history.statistics.components.graph

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.dp

private class GoalLinesDrawer(
    private val color: Color,
) {
    operator fun invoke(scope: ContentDrawScope) {
        // Content is drawn first, so the lines always sit on top of it.
        scope.drawContent()
        val strokeWidth = with(scope) { 1.dp.toPx() }

        // The line is centred on x = 0, so half of its stroke falls outside the left bound.
        scope.drawLine(
            color = color,
            start = Offset(x = 0f, y = 0f),
            end = Offset(x = 0f, y = scope.size.height),
            strokeWidth = strokeWidth
        )

        scope.drawLine(
            color = color,
            start = Offset(x = scope.size.width, y = 0f),
            end = Offset(x = scope.size.width, y = scope.size.height),
            strokeWidth = strokeWidth
        )
    }
}
