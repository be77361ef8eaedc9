/*
 * Keeps the arguments of one divider call; invoking it inside a composition draws a vertical or
 * horizontal line with them.
 */
package tech.torravel.walkfit.components_compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

class DividersLambda(
    val modifier: Modifier,
    val color: Color,
    val thickness: Dp,
    // 0 restarts VerticalDivider, any other value HorizontalDivider.
    val mode: Int,
) {
    @Composable
    operator fun invoke() {
        // Only 0 gives the full-height vertical line; 1, -1 or any other value gives a full-width
        // horizontal one.
        when (mode) {
            0 -> VerticalDivider(modifier = modifier, thickness = thickness, color = color)
            else -> HorizontalDivider(modifier = modifier, thickness = thickness, color = color)
        }
    }
}
