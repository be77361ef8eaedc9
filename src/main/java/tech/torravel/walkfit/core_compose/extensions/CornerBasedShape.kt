/*
 * Adds a copy overload on CornerBasedShape that sets both top corners, or both bottom corners, to
 * one size. Any side passed as null keeps its corners, so copy(bottom = 0.dp) squares only the
 * bottom.
 */
package tech.torravel.walkfit.core_compose.extensions

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.ui.unit.Dp

fun CornerBasedShape.copy(
    top: Dp? = null,
    bottom: Dp? = null,
): CornerBasedShape {
    return copy(
        topStart = if (top != null) CornerSize(top) else topStart,
        topEnd = if (top != null) CornerSize(top) else topEnd,
        bottomEnd = if (bottom != null) CornerSize(bottom) else bottomEnd,
        bottomStart = if (bottom != null) CornerSize(bottom) else bottomStart,
    )
}
