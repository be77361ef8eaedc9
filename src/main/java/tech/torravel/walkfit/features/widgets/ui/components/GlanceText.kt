/*
 * Renders a string into a bitmap with a bundled font and shows it as a Glance Image. A TextPaint
 * is built from the style's size and color and from a font resource, which defaults to the bold
 * face when the weight value is 700. Text that fits within maxWidth is drawn on one line, and so
 * is any text when maxWidth is null. Wider text is wrapped by a StaticLayout at that width. The
 * finished bitmap is tinted with the style color.
 */
package tech.torravel.walkfit.features.widgets.ui.components

import android.annotation.SuppressLint
import android.content.res.Resources
import android.graphics.Bitmap
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.TypedValue
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.core.content.res.ResourcesCompat
import androidx.glance.BitmapImageProvider
import androidx.glance.ColorFilter
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.LocalContext
import androidx.glance.layout.ContentScale
import androidx.glance.text.TextAlign
import androidx.glance.text.TextStyle
import tech.torravel.fitapps_core.extention.dpToPx
import tech.torravel.walkfit.R

@Composable
@SuppressLint("RestrictedApi")
fun GlanceText(
    text: String,
    style: TextStyle,
    modifier: GlanceModifier = GlanceModifier,
    fontResId: Int = if (style.fontWeight?.value == 700) R.font.poppins_bold else R.font.poppins_regular,
    maxWidth: Dp? = null,
    contentScale: ContentScale = ContentScale.Fit,
) {
    val context = LocalContext.current
    val textSize: TextUnit = style.fontSize ?: 14.sp
    val textColor: Color = style.color.getColor(LocalContext.current)
    // setLetterSpacing takes ems, so only the raw -0.02 is passed on.
    val letterSpacing: TextUnit = (-0.02f).em

    // ограничить ширину
    val layoutWidthPx = maxWidth?.value?.dpToPx()?.toInt()

    val resultBitmap = run {
        val textAlign = style.textAlign ?: TextAlign.Left

        val paint = TextPaint(android.graphics.Paint.ANTI_ALIAS_FLAG).apply {
            // Sizes in sp become pixels with the system display metrics rather than the context's.
            this.textSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                textSize.value,
                Resources.getSystem().displayMetrics,
            )
            color = textColor.toArgb()
            // Drawing always starts at the left edge, so the style's alignment only takes effect
            // through the StaticLayout when the text wraps.
            this.textAlign = android.graphics.Paint.Align.LEFT
            setLetterSpacing(letterSpacing.value)
            typeface = ResourcesCompat.getFont(context, fontResId)
        }

        // Ascent is negative, so a font with ascent -30 and descent 8 gives a 38 px tall bitmap
        // with its baseline at y 30.
        val textHeight =
            (-paint.ascent() + paint.descent()).toInt()
        val textWidth = paint.measureText(text).toInt()

        // If layoutWidthPx is 200 and the text measures 250 px, the wrapping branch runs; at 180
        // px the text is drawn on one line.
        if (layoutWidthPx == null || textWidth <= layoutWidthPx) {
            val bitmap = Bitmap.createBitmap(textWidth, textHeight, Bitmap.Config.ARGB_8888)

            val canvas = android.graphics.Canvas(bitmap)

            canvas.drawText(
                /* text = */ text,
                /* x = */ 0f,
                /* y = */ -paint.ascent(),
                /* paint = */ paint,
            )

            bitmap
        } else {

            val myStaticLayout = StaticLayout.Builder.obtain(
                /* source = */ text,
                /* start = */ 0,
                /* end = */ text.length,
                /* paint = */ paint,
                /* width = */ layoutWidthPx,
            ).setAlignment(
                when {
                    textAlign == TextAlign.Center -> Layout.Alignment.ALIGN_CENTER
                    textAlign == TextAlign.Left -> Layout.Alignment.ALIGN_NORMAL
                    textAlign == TextAlign.Right -> Layout.Alignment.ALIGN_OPPOSITE
                    else -> Layout.Alignment.ALIGN_NORMAL
                },
            ).build()

            // The bitmap takes the layout's width, which is the whole limit, and the combined
            // height of all wrapped lines.
            val bitmap =
                Bitmap.createBitmap(myStaticLayout.width, myStaticLayout.height, Bitmap.Config.ARGB_8888)
            myStaticLayout.draw(
                /* canvas = */ android.graphics.Canvas(bitmap),
            )
            bitmap
        }
    }

    Image(
        provider = BitmapImageProvider(resultBitmap),
        contentDescription = null,
        contentScale = contentScale,
        modifier = modifier,
        colorFilter = ColorFilter.tint(style.color),
    )
}
