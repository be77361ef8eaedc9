/*
 * Draws a dashed rounded outline over the full draw area; as a (DrawScope) -> Unit it fits any
 * draw lambda slot.
 */
package tech.torravel.walkfit.features.statistics.components

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

/**
 * Draws a dashed rounded border behind the content.
 */
class DashedBorderDrawer(
    private val strokeWidth: Float,
    private val dashLength: Float,
    private val cornerRadius: Float,
    private val color: Color,
) : (DrawScope) -> Unit {

    override fun invoke(scope: DrawScope) {
        // Dash and gap both use dashLength, so 6f gives 6 px dashes followed by 6 px gaps.
        val effect = PathEffect.dashPathEffect(floatArrayOf(dashLength, dashLength))
        val style = Stroke(
            width = strokeWidth,
            pathEffect = effect,
        )

        // No size or offset is passed, so the rectangle covers the scope's whole size.
        scope.drawRoundRect(
            color = color,
            style = style,
            cornerRadius = CornerRadius(cornerRadius)
        )
    }
}
