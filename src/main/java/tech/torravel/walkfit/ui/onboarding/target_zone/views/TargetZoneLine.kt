/*
 * Draws a thin connector line on a Canvas. Its color animates between the theme's primary color
 * and a WalkExtraColors unselected-border color, depending on drawTargetLine. TargetZoneLineType
 * picks the shape: a plain horizontal line through the vertical center, or a horizontal run joined
 * by a short diagonal to a top or bottom corner on the left or right edge.
 */
package tech.torravel.walkfit.ui.onboarding.target_zone.views

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.Canvas
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.fitapps_core.extention.toPx
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors

/**
 * Horizontal span of the diagonal segment: toPx's result for 10, truncated to whole pixels; for
 * example, 27.5 becomes 27.
 */
val zoneLineSize = 10f.toPx().toInt()
val zoneLineStroke = 1f.toPx()

@Composable
fun drawTargetZoneLine(
    drawTargetLine: Boolean,
    type: TargetZoneLineType,
    modifier: Modifier,
) {
    val animLineColor = animateColorAsState(
        targetValue = if (drawTargetLine) {
            MaterialTheme.colors.primary
        } else {
            MaterialTheme.colors
            // Runs only when not highlighted; if the composition local is not a WalkExtraColors,
            // composition throws IllegalStateException.
            val extraColors = LocalExtraColors.current as? WalkExtraColors
                ?: throw IllegalStateException(
                    "No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                )
            extraColors.unselectedBorder
        }
    )
    // Keyed on type and the State object, not its value, so animation frames are drawn through the
    // same lambda, which reads the current color at draw time.
    val lineDrawer: DrawScope.() -> Unit = remember(type, animLineColor) {
        {
            val color = animLineColor.value
            val centerY = size.height / 2
            val corner = zoneLineSize.toFloat()
            when (type) {
                // Example: width 100, corner 27 gives a horizontal line from x 0 to 73 at centerY,
                // then a diagonal down to (100, height).
                TargetZoneLineType.RIGHT_BOTTOM -> {
                    drawLine(color, Offset(0f, centerY), Offset(size.width - corner, centerY), zoneLineStroke)
                    drawLine(color, Offset(size.width - corner, centerY), Offset(size.width, size.height), zoneLineStroke)
                }
                TargetZoneLineType.RIGHT_TOP -> {
                    drawLine(color, Offset(0f, centerY), Offset(size.width - corner, centerY), zoneLineStroke)
                    drawLine(color, Offset(size.width - corner, centerY), Offset(size.width, 0f), zoneLineStroke)
                }
                // Left variants mirror the right ones: a diagonal from a left corner to (corner,
                // centerY), then a horizontal line to the right edge.
                TargetZoneLineType.LEFT_BOTTOM -> {
                    drawLine(color, Offset(0f, size.height), Offset(corner, centerY), zoneLineStroke)
                    drawLine(color, Offset(corner, centerY), Offset(size.width, centerY), zoneLineStroke)
                }
                TargetZoneLineType.LEFT_TOP -> {
                    drawLine(color, Offset(0f, 0f), Offset(corner, centerY), zoneLineStroke)
                    drawLine(color, Offset(corner, centerY), Offset(size.width, centerY), zoneLineStroke)
                }
                TargetZoneLineType.HOR_LINE -> {
                    drawLine(color, Offset(0f, centerY), Offset(size.width, centerY), zoneLineStroke)
                }
            }
        }
    }
    Canvas(modifier = modifier, onDraw = lineDrawer)
}
