/*
 * Draws a row of day markers for a streak into an off-screen ARGB bitmap and shows it through a
 * Glance Image. Dp sizes become pixels, and the circles are spread so the first and last touch the
 * canvas edges. Runs of completed days get a translucent pill behind them. Each day then gets a
 * filled circle or a ring with a progress arc, a label, and optional rest-day and badge icons. One
 * Paint is reused for every draw, so each step sets the properties it relies on before drawing.
 */
package tech.torravel.walkfit.features.widgets.ui.components

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.TypedValue
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.glance.BitmapImageProvider
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.text.FontWeight
import androidx.glance.text.TextStyle
import androidx.glance.unit.FixedColorProvider
import tech.torravel.fitapps_core.extention.toPx
import tech.torravel.walkfit.core.extensions.consecutiveRangesWhere
import tech.torravel.walkfit.domain.widgets.models.StreakWidgetData

@Composable
internal fun StreakCalendar(
    data: StreakWidgetData,
    width: Dp,
    height: Dp,
    elementHeight: Dp,
    restDayIcon: Bitmap?,
    beltBadgeIcon: Bitmap?,
    modifier: GlanceModifier,
    circleColor: Color = Color(0xFFFFFFFF),
    labelTextStyle: TextStyle = TextStyle(
        color = FixedColorProvider(Color(0xFFFFFFFF)),
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
    ),
    inactiveDayTextColor: Color = Color(0xFFFFFFFF),
    activeDayTextColor: Color = Color(0xFF000000),
) {
    val canvasWidthPx = width.value.toPx()
    val canvasHeightPx = height.value.toPx()
    val circleSizePx = elementHeight.value.toPx()
    // If the style has no font size, 14.sp is used.
    val fontSize = labelTextStyle.fontSize ?: 14.sp
    val bitmap =
        Bitmap.createBitmap(canvasWidthPx.toInt(), canvasHeightPx.toInt(), Bitmap.Config.ARGB_8888)

    val circlesCount = data.days.size
    val itemPaddingPx = 4f.toPx()
    // This is the width of all circles plus one padding at each end. With 7 days, 30px circles and
    // 8px padding it is 226px.
    val itemsTotalSize = circleSizePx * circlesCount + 2 * itemPaddingPx
    // Nothing is drawn when the items don't fit, the empty bitmap is still shown
    if (itemsTotalSize < canvasWidthPx) {
        val strokeWidthLightPx = 3f.toPx()
        // The 0.5px width strokes the full background ring, and the 3px width strokes the progress
        // arc.
        val strokeWidthBoldPx = 0.5f.toPx()
        // Used only to push the badge a few pixels right of the circle's edge.
        val dotSize = 2f.toPx().toInt()
        val centerY = canvasHeightPx * 0.5f
        val canvas = Canvas(bitmap)
        // Leftover width is split across the gaps between days. For a 300px canvas in the 7-day
        // example, (300 - 226) / 6 ≈ 12.33px per gap.
        val spaceBetweenItemsPx = (canvasWidthPx - (itemsTotalSize)) / (data.days.size - 1)
        val paint = Paint().apply {
            isAntiAlias = true
            // Sp is converted with the system display metrics, not a context's metrics.
            textSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                fontSize.value,
                Resources.getSystem().displayMetrics,
            )
        }

        val spaceBetweenToItem = circleSizePx * 0.5f
        paint.letterSpacing = (-0.02).em.value

        // Returns the left edge of slot index as index times (circle + gap). In the example, index
        // 3 gives (30 + 12.33) * 3 ≈ 127px. Any index of the day list is below circlesCount, so
        // the gap is always added there.
        fun getItemOffset(index: Int): Float {
            val spaceX = if (index < circlesCount) {
                spaceBetweenItemsPx
            } else {
                0f
            }
            return (circleSizePx + spaceX) * index
        }

        // Each range destructures into the start and end indices of a run of completed days. These
        // pills are drawn before the circles so the circles sit on top.
        data.days.consecutiveRangesWhere { it.isCompleted }.run {
            if (isNotEmpty()) {
                paint.apply {
                    color = circleColor.copy(alpha = 0.2f).toArgb()
                }
                forEach {
                    val (start, end) = it
                    // The pill runs from the start slot's left edge to the end circle's right edge
                    // plus both paddings. Its corner radius equals the canvas height, which rounds
                    // the ends fully.
                    canvas.drawRoundRect(
                        getItemOffset(start),
                        0f,
                        getItemOffset(end) + (2 * itemPaddingPx + circleSizePx),
                        canvasHeightPx,
                        canvasHeightPx,
                        canvasHeightPx,
                        paint
                    )
                }
            }
        }

        data.days.forEachIndexed { index, dayInfo ->
            val xPosition = getItemOffset(index)
            val yPosition = itemPaddingPx
            val completed = dayInfo.isCompleted
            val restDay = dayInfo.isRestDay

            if (completed || restDay) {
                // Draw FILL Circle
                paint.apply {
                    color = circleColor.toArgb()
                    style = Paint.Style.FILL
                }
                // The centre is the slot edge plus padding plus half the circle size. The radius
                // is half the circle size.
                canvas.drawCircle(
                    xPosition + yPosition + spaceBetweenToItem,
                    centerY,
                    spaceBetweenToItem,
                    paint,
                )
            } else {
                paint.apply {
                    color = circleColor.toArgb()
                    strokeCap = Paint.Cap.ROUND
                    style = Paint.Style.STROKE
                    strokeWidth = strokeWidthBoldPx
                }
                // A thin full ring is drawn first as the track. The thicker progress arc is drawn
                // over it next.
                canvas.drawArc(
                    /* oval = */ RectF(
                        xPosition + yPosition,
                        yPosition,
                        xPosition + yPosition + circleSizePx,
                        yPosition + circleSizePx,
                    ),
                    /* startAngle = */ 0f,
                    /* sweepAngle = */ 360f,
                    /* useCenter = */ false,
                    /* paint = */ paint
                )
                paint.apply {
                    strokeWidth = strokeWidthLightPx
                }
                // Android angles run clockwise from three o'clock, so 270° starts at the top. A
                // progress of 0.25 sweeps 90° to the right side.
                canvas.drawArc(
                    /* oval = */ RectF(
                        xPosition + yPosition,
                        yPosition,
                        xPosition + yPosition + circleSizePx,
                        yPosition + circleSizePx,
                    ),
                    /* startAngle = */ 270f,
                    /* sweepAngle = */ 360f * dayInfo.progress,
                    /* useCenter = */ false,
                    /* paint = */ paint
                )
            }

            if (!restDay) {
                // Stroke settings left by the ring branch are reset so the text is filled.
                paint.apply {
                    color = if (completed) activeDayTextColor.toArgb() else inactiveDayTextColor.toArgb()
                    strokeWidth = 0f
                    strokeCap = Paint.Cap.BUTT
                    style = Paint.Style.FILL
                }
                // Ascent is negative, so its negation is the distance from the text top to the
                // baseline. Adding descent gives the full text height used for vertical placement.
                val baselineY = -paint.ascent()
                val textTotalWidth = paint.measureText(dayInfo.progressLabel)
                val textTotalHeight = baselineY + paint.descent()
                // Draw day label
                canvas.drawText(
                    /* text = */ dayInfo.progressLabel,
                    /* x = */ xPosition + yPosition + spaceBetweenToItem - textTotalWidth * 0.5f,
                    /* y = */ spaceBetweenToItem + textTotalHeight * 0.5f,
                    /* paint = */ paint,
                )
            }

            // Rest day icon
            if (restDay && restDayIcon != null) {
                // The icon's centre is placed on the circle's centre.
                canvas.drawBitmap(
                    restDayIcon,
                    xPosition + yPosition + spaceBetweenToItem - restDayIcon.width * 0.5f,
                    centerY - restDayIcon.height * 0.5f,
                    null
                )
            }

            // Streak eligible
            if (dayInfo.withStreaksBadge && beltBadgeIcon != null) {
                // The badge's bottom sits one padding above the canvas bottom. Its right edge
                // lands dotSize past the circle's right edge.
                canvas.drawBitmap(
                    beltBadgeIcon,
                    xPosition + yPosition + circleSizePx + dotSize - beltBadgeIcon.width,
                    canvasHeightPx - yPosition - beltBadgeIcon.height,
                    null
                )
            }
        }
    }

    // The image is shown even when the days did not fit and the bitmap stayed blank.
    Image(
        provider = BitmapImageProvider(bitmap),
        contentDescription = null,
        modifier = modifier,
    )
}
