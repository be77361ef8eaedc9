package tech.torravel.fitapps_compose_foundation

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * Draws the worm indicator: [pageCount] dots of diameter [radius] every [fullDotSize] pixels after
 * [activePosition], then the selected worm of height [maxRadius] starting at [startXAnimated] and
 * [targetRadiusAnimated] wide. [libraryType] tells which pager state (0 accompanist, 1 foundation)
 * the positions came from; both are drawn alike.
 */
class WormIndicatorDrawer(
    private val pageCount: Int,
    private val fullDotSize: Float,
    private val spacing: Float,
    private val activePosition: Float,
    private val radius: Float,
    private val maxRadius: Float,
    private val unselectedColor: Color,
    private val selectedColor: Color,
    private val startXAnimated: State<Float>,
    private val targetRadiusAnimated: State<Float>,
    private val libraryType: Int,
) : (DrawScope) -> Unit {

    override fun invoke(drawScope: DrawScope) = with(drawScope) {
        val centerY = size.height / 2f
        repeat(pageCount) { page ->
            val start = activePosition + page * fullDotSize
            drawCircle(unselectedColor, radius = radius / 2f, center = Offset(start + radius / 2f, centerY))
        }
        drawRoundRect(
            color = selectedColor,
            topLeft = Offset(activePosition + startXAnimated.value, centerY - maxRadius / 2f),
            size = Size(targetRadiusAnimated.value, maxRadius),
            cornerRadius = CornerRadius(maxRadius / 2f),
        )
    }
}
