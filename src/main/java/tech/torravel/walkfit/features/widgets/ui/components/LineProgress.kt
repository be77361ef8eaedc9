/*
 * Draws a horizontal progress bar into a bitmap. A round-capped inactive track spans the full
 * width. For positive values, a segment in the progress color is drawn over it, with its length
 * set by the value clamped to 0..1. The bitmap is shown as a Glance Image that wraps its content.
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
import androidx.glance.layout.wrapContentHeight
import androidx.glance.layout.wrapContentWidth
import tech.torravel.fitapps_core.extention.dpToPx

@Composable
@SuppressLint("RestrictedApi")
fun LineProgress(
    value: Float,
    size: Float,
    height: Float,
    modifier: GlanceModifier,
    maxProgressColor: Color = Color.White,
    maxInactiveProgressColor: Color = Color.White.copy(alpha = 0.2f),
) {
    val modifierInner = modifier

    val bitmapWidth = size.dpToPx().toInt()
    val bitmapHeight = height.dpToPx().toInt()
    // The line is as thick as the bitmap is high
    val iconWidth = bitmapHeight.toFloat()

    val bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888)
    val canvas = android.graphics.Canvas(bitmap)

    val paint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeWidth = iconWidth
    }

    // Both ends are inset by half the thickness so the round caps fit inside the bitmap.
    val x = (iconWidth / 2f)
    val y = (iconWidth / 2f)

    paint.color = maxInactiveProgressColor.toArgb()

    canvas.drawLine(
        x,
        y,
        bitmapWidth - x,
        y,
        /* paint = */ paint,
    )

    if (value > 0) {
        paint.color = maxProgressColor.toArgb()

        val progress =
            value.coerceIn(0f, 1f)

        // With a 200 px wide, 10 px high bitmap, x is 5 and value 0.5 ends the segment at 5 + 0.5
        // * 190 = 100, while values above 1 fill the whole track.
        val progressPx =
            (x + progress * (bitmapWidth - 2 * x)).coerceAtLeast(x)

        canvas.drawLine(
            x,
            y,
            progressPx,
            y,
            /* paint = */ paint,
        )
    }

    Image(
        provider = BitmapImageProvider(bitmap),
        contentDescription = null,
        modifier = modifierInner
            .wrapContentHeight()
            .wrapContentWidth(),
    )
}
