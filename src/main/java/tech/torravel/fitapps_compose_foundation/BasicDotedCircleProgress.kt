/*
 * Draws a ring of evenly spaced round dots in a 50dp square, with the first segments recolored to
 * show progress out of segmentCount. The drawWithCache block computes the stroke-inset arc bounds,
 * the circumference and the dash pattern, and the draw block below reuses them.
 * calculateDashParams turns the wanted dot and space sizes into a dash and gap pair for
 * PathEffect. drawDashedArc paints that same pattern twice from the same start angle: first a full
 * background ring, then the progress arc on top, so progress dots land exactly on background dots.
 */
package tech.torravel.fitapps_compose_foundation

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.PI
import kotlin.ranges.coerceIn

@Composable
fun BasicDotedCircleProgress(
        progress: Int,
        segmentCount: Int,
        progressColor: Color,
        modifier: Modifier,
        strokeWidth: Dp,
        spaceWidth: Dp,
        backgroundColor: Color
) {
    val cacheDraw: CacheDrawScope.() -> DrawResult = {
        val strokeWidthPx = strokeWidth.toPx()
        val arcTopLeft = Offset(strokeWidthPx / 2, strokeWidthPx / 2)
        val arcSize = Size(size.width - strokeWidthPx, size.height - strokeWidthPx)
        val circleLength = PI.toFloat() * arcSize.minDimension
        val (dashLength, gapLength) = calculateDashParams(
                circleLength = circleLength,
                segmentCount = segmentCount,
                capLength = strokeWidthPx,
                spaceLength = spaceWidth.toPx()
        )
        val progressSweepAngle = 360f * progress / segmentCount
        onDrawBehind {
            drawDashedArc(
                    dashLength = dashLength,
                    gapLength = gapLength,
                    strokeWidth = strokeWidthPx,
                    topLeft = arcTopLeft,
                    arcSize = arcSize,
                    sweepAngle = 360f,
                    color = backgroundColor
            )
            drawDashedArc(
                    dashLength = dashLength,
                    gapLength = gapLength,
                    strokeWidth = strokeWidthPx,
                    topLeft = arcTopLeft,
                    arcSize = arcSize,
                    sweepAngle = progressSweepAngle,
                    color = progressColor
            )
        }
    }
    Spacer(
            modifier = modifier
                    .size(50.dp)
                    .drawWithCache(cacheDraw)
    )
}

internal fun DrawScope.drawDashedArc(
        dashLength: Float,
        gapLength: Float,
        strokeWidth: Float,
        topLeft: Offset,
        arcSize: Size,
        sweepAngle: Float,
        color: Color
) {
    // The intervals repeat dash then gap from phase 0, so the first dash begins exactly at
    // startAngle.
    val pathEffect = PathEffect.dashPathEffect(floatArrayOf(dashLength, gapLength), 0f)
    // Starting at -90 degrees puts the first dot at 12 o'clock, and a positive sweep runs
    // clockwise. Round caps add half the stroke width at each dash end, which is why
    // calculateDashParams counts one stroke width per segment as cap length.
    drawArc(
            color = color,
            startAngle = -90f,
            sweepAngle = sweepAngle,
            useCenter = false,
            topLeft = topLeft,
            size = arcSize,
            style = Stroke(width = strokeWidth, cap = StrokeCap.Round, pathEffect = pathEffect)
    )
}

// Shrinks the space, then the cap length, until all segments fit into the circle.
internal fun CacheDrawScope.calculateDashParams(
        circleLength: Float,
        segmentCount: Int,
        capLength: Float,
        spaceLength: Float
): DashParams {
    val count = segmentCount.toFloat()
    val spacesLength = spaceLength * count
    val capsLength = capLength * count
    val requiredLength = spacesLength + capsLength
    return if (requiredLength > circleLength) {
        // Each recursion lowers the space or the cap by at least 1px, or down to 1dp. If neither can go below 1dp,
        // the result is DashParams(0f, 0f).
        when {
            // Example with 1dp equal to 1px: a circle of 100 with 10 segments, cap 8 and space 4
            // needs 120. The space becomes (100-80)/10=2, which lies within [1, 3], and the next
            // call fits with dash 0 and gap 10, leaving pure round dots.
            spaceLength > 1.dp.toPx() -> calculateDashParams(
                    circleLength,
                    segmentCount,
                    capLength,
                    ((circleLength - capsLength) / count).coerceIn(1.dp.toPx(), maxOf(1.dp.toPx(), spaceLength - 1))
            )
            // This branch is reached only once the space is down to 1dp. The cap length then
            // shrinks toward what the remaining length allows.
            capLength > 1.dp.toPx() -> calculateDashParams(
                    circleLength,
                    segmentCount,
                    ((circleLength - spacesLength) / count).coerceIn(1.dp.toPx(), maxOf(1.dp.toPx(), capLength - 1)),
                    spaceLength
            )
            else -> DashParams(0f, 0f)
        }
    } else {
        // Here dash plus gap equals circleLength/count, so exactly segmentCount periods fit.
        // Example: circle 100, 10 segments, cap 4, space 2 gives dash 4 and gap 6, so each dot
        // shows 4+4 with round caps and 2 remains between dots.
        DashParams((circleLength - requiredLength) / count, spaceLength + capLength)
    }
}

/** The dash and gap lengths of a dotted circle, in px (see calculateDashParams). */
internal data class DashParams(
    val dashLength: Float,
    val gapLength: Float,
)
