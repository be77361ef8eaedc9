/*
 * Copies a corner-based shape, setting both top corners or both bottom corners to one Dp size,
 * while a null side keeps its current corners.
 */
package tech.torravel.walkfit.utils.extension

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.ui.unit.Dp

fun CornerBasedShape.copy(
    top: Dp? = null,
    bottom: Dp? = null,
) = copy(
    topStart = top?.let(::CornerSize) ?: topStart,
    topEnd = top?.let(::CornerSize) ?: topEnd,
    bottomEnd = bottom?.let(::CornerSize) ?: bottomEnd,
    bottomStart = bottom?.let(::CornerSize) ?: bottomStart
)
