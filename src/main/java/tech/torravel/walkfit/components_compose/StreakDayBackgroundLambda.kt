/*
 * Draws the background of a selected streak-calendar day as a rounded rectangle. switchId chooses
 * between two roles. With 0 it takes a CacheDrawScope and registers a copy of itself with switchId
 * 1 as the draw-behind block. Any other value draws directly into the given DrawScope.
 */
package tech.torravel.walkfit.components_compose

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import tech.torravel.walkfit.components_compose.theme.Dimens

class StreakDayBackgroundLambda(
    private val info: StreakDayInfoItem,
    private val colors: StreakCalendarDayColors,
    private val switchId: Int
) : (Any) -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(cacheDrawScope: Any): Any {
        if (switchId == 0)
            return (cacheDrawScope as CacheDrawScope).onDrawBehind(
                StreakDayBackgroundLambda(info, colors, 1) as DrawScope.() -> Unit)
        with(cacheDrawScope as DrawScope) {
            // The rectangle extends 8 dp past each side and 2 dp above and below. For a 40×40 px
            // cell at density 1, topLeft is (-8, -2) and the size is 56×44.
            val offset = 8.dp.toPx()
            val verticalOffset = 2.dp.toPx()
            val topLeft = Offset(-offset, -verticalOffset)
            val rectSize = Size(offset * 2 + size.width, verticalOffset * 2 + size.height)
            val color = if (info.isToday) colors.weekDaySelectedTodayBackground
            else colors.weekDaySelectedBackground
            drawRoundRect(
                color = color,
                topLeft = topLeft,
                size = rectSize,
                cornerRadius = CornerRadius(Dimens.Shapes.cornerSmall.toPx())
            )
            return Unit
        }
    }
}
