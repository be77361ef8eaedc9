/*
 * Turns a CornerSize into a circular CornerRadius in pixels; percentage sizes resolve against the
 * whole DrawScope size, not a shape's own bounds.
 */
package tech.torravel.walkfit.core_compose.extensions

import androidx.compose.foundation.shape.CornerSize
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.drawscope.DrawScope

fun CornerSize.toCornerRadius(drawScope: DrawScope): CornerRadius {
    return CornerRadius(toPx(drawScope.size, drawScope))
}
