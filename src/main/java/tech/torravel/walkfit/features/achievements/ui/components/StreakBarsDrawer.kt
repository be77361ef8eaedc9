/*
 * Builds a draw-behind block for a CacheDrawScope that paints one rounded bar per streak pair. It
 * treats the drawing width as seven equal columns, and each pair gives the first and last column
 * index, both shifted right by offset columns.
 */
package tech.torravel.walkfit.features.achievements.ui.components

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.PersistentList

// Draws a rounded bar behind each streak (first..second column); the width is split into 7 columns.
internal class StreakBarsDrawer(
    private val streaks: PersistentList<Pair<Int, Int>>,
    private val color: Color,
    private val offset: Int,
) : (CacheDrawScope) -> DrawResult {
    override fun invoke(cacheScope: CacheDrawScope): DrawResult = cacheScope.onDrawBehind {
        val barGap = 8.dp.toPx()
        val barWidth = size.width.div(7)
        // Bars are inset by half the gap on each side, so bars in neighbouring columns sit a full
        // gap apart.
        val offsetGap = barGap / 2
        streaks.forEach { streak ->
            val streakWidth = ((streak.second - streak.first + 1) * barWidth) - barGap
            // The bar reaches half a gap above and below the content, and its corner radius equals
            // the bar's width.
            drawRoundRect(
                color = color,
                topLeft = Offset(
                    x = barWidth * streak.first.plus(offset) + offsetGap,
                    y = -offsetGap
                ),
                size = Size(
                    width = streakWidth,
                    height = size.height + barGap
                ),
                cornerRadius = CornerRadius(streakWidth.toFloat())
            )
        }
    }
}
