package tech.torravel.walkfit.ui.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout
import tech.torravel.fitapps_core_android.extention.withLayer

class TooltipLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val tooltipRect = RectF()

    var shadowSize: Float = 0F
    var cornerRadius: Float = 0F
    var tailCornerRadius: Float = 0F
    var tailWidth: Float = 0F
    var tailHeight: Float = 0F
    var color: Int = 0

    override fun dispatchDraw(canvas: Canvas) {
        // Tooltip background is drawn on its own layer below the children
        canvas.withLayer {
            paint.color = color
            canvas.drawRoundRect(tooltipRect, cornerRadius, cornerRadius, paint)
        }
        // Children are drawn after the background, so they appear on top of it.
        super.dispatchDraw(canvas)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The background rect covers the area inside the padding. For example, width 200 with
        // paddingLeft 16 and paddingRight 8 gives a rect from x 16 to x 192.
        val contentHeight = height - paddingTop - paddingBottom
        val contentWidth = width - paddingLeft - paddingRight
        // This is recomputed on every layout, so the next draw uses the current size.
        tooltipRect.set(
            paddingLeft.toFloat(),
            paddingTop.toFloat(),
            (paddingLeft + contentWidth).toFloat(),
            (paddingTop + contentHeight).toFloat()
        )
    }
}
