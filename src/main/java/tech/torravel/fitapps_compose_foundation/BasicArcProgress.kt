package tech.torravel.fitapps_compose_foundation

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * A ring of [trackColor] with an arc of [progressColor] over it from [startAngle] (degrees,
 * clockwise from 3 o'clock), covering [progress] (0..1) of [sweepAngle]. A [glowAlpha] above 0
 * draws the arc with a glow of that alpha (see [BaseArcProgressDrawer]).
 */
@Composable
fun BasicArcProgress(
    progress: Float,
    progressColor: Color,
    modifier: Modifier = Modifier,
    trackWidth: Dp = 8.dp,
    glowAlpha: Float = 0f,
    trackColor: Color = progressColor.copy(alpha = 0.2f),
    startAngle: Float = -90f,
    sweepAngle: Float = 360f,
) {
    Canvas(modifier) {
        val strokePx = trackWidth.toPx()
        val diameter = size.minDimension - strokePx
        val topLeft = Offset((size.width - diameter) / 2f, (size.height - diameter) / 2f)
        val arcSize = Size(diameter, diameter)
        drawArc(trackColor, startAngle, sweepAngle, false, topLeft, arcSize, style = Stroke(strokePx, cap = StrokeCap.Round))
        val sweep = sweepAngle * progress.coerceIn(0f, 1f)
        if (sweep > 0f) {
            BaseArcProgressDrawer(trackWidth.value, trackWidth.value, progressColor)
                .invoke(this, startAngle, sweep, topLeft, arcSize, if (glowAlpha > 0f) glowAlpha else 1f, if (glowAlpha > 0f) trackWidth else 0.dp)
        }
    }
}
