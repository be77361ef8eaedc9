package tech.torravel.fitapps_compose_foundation

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color

/**
 * A linear progress bar with round ends: a [trackColor] bar over the whole width with a
 * [progressColor] bar over [progress] (0..1) of it, from the start. The height comes from
 * [modifier]; the corners are half of it.
 */
@Composable
fun BasicRoundedLinearProgressIndicator(
    progress: Float,
    trackColor: Color,
    progressColor: Color,
    modifier: Modifier = Modifier,
) {
    Canvas(modifier) {
        val radius = CornerRadius(size.height / 2f)
        drawRoundRect(color = trackColor, cornerRadius = radius)
        val width = size.width * progress.coerceIn(0f, 1f)
        if (width > 0f) {
            drawRoundRect(color = progressColor, size = Size(width, size.height), cornerRadius = radius)
        }
    }
}
