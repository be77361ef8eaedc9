/*
 * Draws one dot per page and a worm over the current page of a ViewPager2. setDotsCount sets the
 * number of dots and remeasures. The pager callback stores the page index and the scroll fraction,
 * then redraws, and onDraw works out both ends of the worm from those two values.
 */
package tech.torravel.fitapps_core_android.ui.widgets.pager_indicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.max
import kotlin.math.min

/**
 * A row of page dots with a "worm" over the current page: while the pager scrolls, the worm
 * stretches toward the next dot, then its tail follows.
 */
class WormDotsIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    private val density = resources.displayMetrics.density
    private val dotSize = 8 * density
    private val spacing = 8 * density
    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.argb(0x66, 0xFF, 0xFF, 0xFF) }
    private val wormPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private val rect = RectF()

    private var dotsCount = 0
    private var position = 0
    private var offset = 0f

    fun setDotsCount(count: Int) {
        dotsCount = count
        requestLayout()
        invalidate()
    }

    fun setViewPager2(pager: ViewPager2) {
        position = pager.currentItem
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                this@WormDotsIndicator.position = position
                offset = positionOffset
                invalidate()
            }
        })
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Three dots at density 2 need 3*16 + 2*16 = 80 px, plus the horizontal padding; with no
        // dots the content width is zero.
        val width = if (dotsCount == 0) 0f else dotsCount * dotSize + (dotsCount - 1) * spacing
        setMeasuredDimension(
            resolveSize((width + paddingLeft + paddingRight).toInt(), widthMeasureSpec),
            resolveSize((dotSize + paddingTop + paddingBottom).toInt(), heightMeasureSpec),
        )
    }

    private fun dotStart(index: Int) = paddingLeft + index * (dotSize + spacing)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (dotsCount == 0) return
        val top = paddingTop.toFloat()
        val radius = dotSize / 2
        for (index in 0 until dotsCount) {
            rect.set(dotStart(index), top, dotStart(index) + dotSize, top + dotSize)
            canvas.drawRoundRect(rect, radius, radius, dotPaint)
        }
        // The head leads during the first half of a scroll, the tail catches up in the second.
        val next = min(position + 1, dotsCount - 1)
        // On the last page next equals position, so the worm stays where it is. With offset 0.25
        // the head has moved min(1, 0.5), half the way, and the tail not at all; at 0.75 the head
        // has arrived and the tail is half way.
        val head = dotStart(position) + (dotStart(next) - dotStart(position)) * min(1f, offset * 2)
        val tail = dotStart(position) + (dotStart(next) - dotStart(position)) * max(0f, offset * 2 - 1)
        // The worm runs from the tail's left edge to the head's right edge. At rest it covers
        // exactly one dot, and at offset 0.5 it spans both dots and the gap between them.
        rect.set(tail, top, head + dotSize, top + dotSize)
        canvas.drawRoundRect(rect, radius, radius, wormPaint)
    }
}
