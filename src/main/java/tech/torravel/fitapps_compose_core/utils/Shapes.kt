package tech.torravel.fitapps_compose_core.utils

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Rounded shape with the same [corner] everywhere, or [start]/[end] pairs of corners, or
 * [top]/[bottom] pairs, which take precedence over start and end.
 */
fun roundedCornerShape(
    corner: Dp = 0.dp,
    start: Dp = corner,
    end: Dp = corner,
    top: Dp? = null,
    bottom: Dp? = null,
): RoundedCornerShape = RoundedCornerShape(
    topStart = top ?: start,
    topEnd = top ?: end,
    bottomStart = bottom ?: start,
    bottomEnd = bottom ?: end,
)

/** Rounds only the [start] corners, the [end] corners, or both pairs. */
fun horizontalRoundedCornerShape(start: Dp = 0.dp, end: Dp = 0.dp): RoundedCornerShape =
    RoundedCornerShape(topStart = start, bottomStart = start, topEnd = end, bottomEnd = end)

/** Rounds the two top corners by [corner]; the bottom stays square. */
fun topRoundedCornerShape(corner: Dp): RoundedCornerShape =
    RoundedCornerShape(topStart = corner, topEnd = corner)

/** The same rounded [size] on every corner. */
fun RoundedCornerShape(size: Dp): RoundedCornerShape = androidx.compose.foundation.shape.RoundedCornerShape(size)

/** Rounded corners given per side ([start], [end]) or per corner. */
fun RoundedCornerShape(
    start: Dp = 0.dp,
    end: Dp = 0.dp,
    topStart: Dp = start,
    topEnd: Dp = end,
    bottomStart: Dp = start,
    bottomEnd: Dp = end,
): RoundedCornerShape = androidx.compose.foundation.shape.RoundedCornerShape(topStart, topEnd, bottomEnd, bottomStart)

fun TopRoundedCornerShape(corner: Dp): RoundedCornerShape = topRoundedCornerShape(corner)
