/*
 * Draws a line from the view centre toward a direction given in degrees, fading from transparent
 * at the centre to gray at the tip. Sizes are taken in onMeasure and the angle setter triggers a
 * redraw, so onDraw only computes the tip and the gradient.
 */
package tech.torravel.walkfit.ui.widgets.progress

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin
import tech.torravel.fitapps_core.extention.dp
import tech.torravel.walkfit.R

/**
 * Progress arrow.
 *
 * Draws a line from the view center towards [angle].
 */
internal class ProgressArrowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs, 0) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val gradientStartColor = context.getColor(android.R.color.transparent)
    private val gradientEndColor = context.getColor(R.color.gray700)

    private var centerX: Float = 0f
    private var centerY: Float = 0f
    private var radius: Float = 0f

    var angle: Float = 0f
        set(value) {
            field = value
            invalidate()
        }

    init {
        paint.apply {
            style = Paint.Style.FILL
            strokeCap = Paint.Cap.ROUND
            strokeWidth = dp(4f)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        centerX = (MeasureSpec.getSize(widthMeasureSpec) / 2f)
        centerY = (MeasureSpec.getSize(heightMeasureSpec) / 2f)
        // This is half the smaller side minus half the stroke, so the round cap at the tip stays
        // inside the view. A 100 by 80 view gives 40 minus half the stroke width.
        radius = min(
            MeasureSpec.getSize(widthMeasureSpec),
            MeasureSpec.getSize(heightMeasureSpec)
        ) / 2f - paint.strokeWidth / 2
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Subtracting 90 makes angle 0 point straight up, and larger angles turn clockwise because
        // screen y grows downward. Angle 90 gives cos 0 = 1 and sin 0 = 0, which puts the tip to
        // the right.
        val arrowEnd = PointF(
            centerX + radius * cos(Math.toRadians(angle - 90.0)).toFloat(),
            centerY + radius * sin(Math.toRadians(angle - 90.0)).toFloat()
        )
        // The gradient is rebuilt on every draw because its end point moves with the angle.
        paint.shader = LinearGradient(
            centerX,
            centerY,
            arrowEnd.x,
            arrowEnd.y,
            gradientStartColor,
            gradientEndColor,
            Shader.TileMode.MIRROR
        )
        canvas.drawLine(
            centerX,
            centerY,
            arrowEnd.x,
            arrowEnd.y,
            paint
        )
    }
}
