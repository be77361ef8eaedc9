/*
 * Replacement span that fills a rectangle in backgroundColor behind its text range, then draws the
 * text in textColor. getSize reserves the measured text width, and draw fills that width from x
 * across the full line height from top to bottom.
 */
package tech.torravel.walkfit.components.base.span

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan

class RoundedBackgroundSpan(private val backgroundColor: Int, private val textColor: Int) : ReplacementSpan() {

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val textWidth = paint.measureText(text.subSequence(start, end).toString())
        val rect = RectF(x, top.toFloat(), x + textWidth + 0, bottom.toFloat())
        paint.color = backgroundColor
        // Radii of 0 give square corners.
        canvas.drawRoundRect(rect, 0f, 0f, paint)

        paint.color = textColor
        canvas.drawText(text, start, end, x + 0, y.toFloat(), paint)
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int = (0 + paint.measureText(text.subSequence(start, end).toString())).toInt()
}
