package tech.torravel.fitapps_compose_material2.ui

import androidx.compose.foundation.Canvas
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin

/**
 * An arc from [startAngle] (degrees, clockwise from 3 o'clock) over [sweepAngle], filled to
 * [progress] (0..1) over a [trackColor] track. The fill uses [colorStops] as a sweep gradient
 * when given, else [color]. A progress above 0 shows at least [minVisibleProgress]; a dot of
 * [indicatorSize] marks the end of the fill.
 */
@Composable
fun ArcProgress(
    progress: Float,
    vararg colorStops: Pair<Float, Color>,
    modifier: Modifier = Modifier,
    strokeWidth: Dp = 8.dp,
    backgroundStrokeWidth: Dp = strokeWidth,
    startAngle: Float = 135f,
    sweepAngle: Float = 270f,
    minProgress: Float = 0f,
    minVisibleProgress: Float = 0f,
    indicatorSize: Dp = 0.dp,
    color: Color = MaterialTheme.colors.primary,
    backgroundColor: Color = Color.Transparent,
    trackColor: Color = color.copy(alpha = 0.2f),
) {
    Canvas(modifier) {
        val strokePx = strokeWidth.toPx()
        val trackPx = backgroundStrokeWidth.toPx()
        val inset = max(strokePx, trackPx) / 2f
        val diameter = min(size.width, size.height) - inset * 2
        val topLeft = Offset((size.width - diameter) / 2f, (size.height - diameter) / 2f)
        val arcSize = Size(diameter, diameter)

        if (backgroundColor != Color.Transparent) {
            drawCircle(backgroundColor, radius = diameter / 2f, center = center)
        }
        drawArc(trackColor, startAngle, sweepAngle, false, topLeft, arcSize, style = Stroke(trackPx, cap = StrokeCap.Round))

        val clamped = progress.coerceIn(minProgress, 1f)
        val shown = if (clamped > 0f) max(clamped, minVisibleProgress) else 0f
        if (shown <= 0f) return@Canvas
        val brush: Brush = if (colorStops.isEmpty()) {
            SolidColor(color)
        } else {
            Brush.sweepGradient(*colorStops, center = center)
        }
        // The gradient starts at 3 o'clock, so it is turned to start with the arc.
        rotate(startAngle) {
            drawArc(brush, 0f, sweepAngle * shown, false, topLeft, arcSize, style = Stroke(strokePx, cap = StrokeCap.Round))
        }
        if (indicatorSize > 0.dp) {
            val angle = Math.toRadians((startAngle + sweepAngle * shown).toDouble())
            val radius = diameter / 2f
            val end = Offset(center.x + radius * cos(angle).toFloat(), center.y + radius * sin(angle).toFloat())
            drawCircle(Color.White, radius = indicatorSize.toPx() / 2f, center = end)
        }
    }
}
