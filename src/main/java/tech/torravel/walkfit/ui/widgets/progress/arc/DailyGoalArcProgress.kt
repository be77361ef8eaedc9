/*
 * A full-width arc that starts at three o'clock plus the view's rotation. Unless the height is
 * given exactly, it becomes the width without horizontal padding plus vertical padding.
 */
package tech.torravel.walkfit.ui.widgets.progress.arc

import android.content.Context
import android.util.AttributeSet
import android.util.Size

class DailyGoalArcProgress @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : BaseArcProgressView(context, attrs, 0) {

    override fun computeSize(widthMeasureSpec: Int, heightMeasureSpec: Int): Size? {
        val dw = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        if (dw <= 0) return null

        val hSpecMode = MeasureSpec.getMode(heightMeasureSpec)
        val hSpecSize = MeasureSpec.getSize(heightMeasureSpec)

        // Width 300 with 16 padding on every side gives 268, so the height is 300 when not fixed.
        val dSize = (dw - paddingLeft - paddingEnd).toFloat()
        val dh = if (hSpecMode != MeasureSpec.EXACTLY) {
            (dSize + paddingTop + paddingBottom)
        } else hSpecSize.toFloat()

        setMeasuredDimension(dw, dh.toInt())
        return Size(dw, dh.toInt())
    }

    override val angleOffset: Int
        get() = 0

    override fun getArcStart(): Float = super.getArcStart() + 0f
}
