/*
 * Paints a rounded-end gauge onto an ARGB bitmap and shows it as a Glance Image. It first draws a
 * 260-degree track in the inactive color. When value is positive, it then draws a second arc over
 * the same oval in the progress color, covering that share of the 260 degrees. One stroke paint
 * serves both arcs, and only its color changes between the two draws.
 */
package tech.torravel.walkfit.features.widgets.ui.components

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Paint
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.glance.BitmapImageProvider
import androidx.glance.GlanceModifier
import androidx.glance.Image
import tech.torravel.fitapps_core.extention.dpToPx

@Composable
@SuppressLint("RestrictedApi")
fun drawArcProgress(
    value: Float,
    size: Float,
    height: Float,
    arcWidth: Float,
    modifier: GlanceModifier = GlanceModifier,
    maxProgressColor: Color,
    maxInactiveProgressColor: Color,
) {
    val bitmapWidth = size.dpToPx().toInt()
    val bitmapHeight = height.dpToPx().toInt()
    val iconWidth = arcWidth.dpToPx()

    val bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888)
    val canvas = android.graphics.Canvas(bitmap)

    val paint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeWidth = iconWidth
    }

    // Both corners are inset by half the stroke, so the stroke's outer edge and round caps stay
    // inside the bitmap.
    val x = (iconWidth / 2f)
    val y = (iconWidth / 2f)

    paint.color = maxInactiveProgressColor.toArgb()
    // The oval is always a circle of the bitmap width; a shorter bitmap cuts off the open bottom part
    val backgroundArc = android.graphics.RectF(
        /* left = */ x,
        /* top = */ y,
        /* right = */ bitmapWidth - x,
        /* bottom = */ bitmapWidth - y,
    )

    // Canvas angles run clockwise from three o'clock, so starting at 140 and sweeping 260 ends at
    // 40 degrees, which leaves a 100-degree gap centered at the bottom.
    canvas.drawArc(
        /* oval = */ backgroundArc,
        /* startAngle = */ 180f - 40f,
        /* sweepAngle = */ 260f,
        /* useCenter = */ false,
        /* paint = */ paint,
    )

    if (value > 0) {
        paint.color = maxProgressColor.toArgb()
        val progressArc = android.graphics.RectF(
            /* left = */ x,
            /* top = */ y,
            /* right = */ bitmapWidth - x,
            /* bottom = */ bitmapWidth - y,
        )

        // Values above 1 keep only the fractional part, so 1.25 sweeps 65 degrees, while exactly 1
        // sweeps the whole track.
        val progress = if (value > 1) value % 1 else value.coerceIn(0f, 1f)

        canvas.drawArc(
            /* oval = */ progressArc,
            /* startAngle = */ 180f - 40f,
            /* sweepAngle = */ (260f * progress),
            /* useCenter = */ false,
            /* paint = */ paint,
        )
    }

    Image(
        provider = BitmapImageProvider(bitmap),
        contentDescription = null,
        modifier = modifier,
    )
}
