// Stand-in for the wheelview library of com.weigan (not served): WheelView, a vertical picker
// wheel of text items. Dragging or flinging turns it, it comes to rest on the nearest item, the
// item in the middle is the selected one, and the scroll listeners hear of each new selection.
package com.weigan.wheelview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.OverScroller
import kotlin.math.abs
import kotlin.math.roundToInt

open class WheelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    fun interface OnWheelScrollListener {
        fun onItemScrolled(index: Int, item: String)
    }

    fun interface OnTouchDownListener {
        fun onTouchDown()
    }

    enum class Align { LEFT, CENTER, RIGHT }

    /** Told of every new selection the user turns the wheel to. */
    @JvmField
    val scrollListeners: MutableList<OnWheelScrollListener> = mutableListOf()

    private var items: List<String> = emptyList()
    private var align = Align.CENTER
    private var onTouchDownListener: OnTouchDownListener? = null
    private var offset = 0f
    private var selectedIndex = 0
    private val visibleItems = 5
    private val itemHeight = dp(44f)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 22f, resources.displayMetrics)
    }
    private val scroller = OverScroller(context)
    private val gestures = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean {
            scroller.forceFinished(true)
            onTouchDownListener?.onTouchDown()
            return true
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            moveTo(offset + distanceY)
            return true
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            scroller.fling(0, offset.toInt(), 0, -velocityY.toInt(), 0, 0, 0, maxOffset().toInt())
            postInvalidateOnAnimation()
            return true
        }
    })

    val selectedItem: String? get() = items.getOrNull(selectedIndex)

    fun setItems(items: List<String>) {
        this.items = items.toList()
        setInitPosition(selectedIndex.coerceAtMost((items.size - 1).coerceAtLeast(0)))
        requestLayout()
    }

    /** Shows [position] as selected without telling the listeners; a position off the list selects the first item. */
    fun setInitPosition(position: Int) {
        scroller.forceFinished(true)
        selectedIndex = if (position in items.indices) position else 0
        offset = selectedIndex * itemHeight
        invalidate()
    }

    fun setAlign(align: Align) {
        this.align = align
        invalidate()
    }

    fun setOnTouchDownListener(listener: OnTouchDownListener?) {
        onTouchDownListener = listener
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = (items.maxOfOrNull { paint.measureText(it) } ?: 0f) + dp(32f)
        setMeasuredDimension(
            resolveSize(width.toInt(), widthMeasureSpec),
            resolveSize((itemHeight * visibleItems).toInt(), heightMeasureSpec),
        )
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val handled = gestures.onTouchEvent(event)
        if ((event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) && scroller.isFinished) {
            settle()
        }
        return handled || super.onTouchEvent(event)
    }

    override fun computeScroll() {
        if (scroller.computeScrollOffset()) {
            moveTo(scroller.currY.toFloat())
            if (scroller.isFinished) settle() else postInvalidateOnAnimation()
        }
    }

    override fun onDraw(canvas: Canvas) {
        val centerY = height / 2f
        val first = ((offset - centerY) / itemHeight).toInt().coerceAtLeast(0)
        val last = ((offset + centerY) / itemHeight).toInt() + 1
        for (index in first..minOf(last, items.size - 1)) {
            val y = centerY + index * itemHeight - offset
            val distance = abs(y - centerY) / (centerY.coerceAtLeast(1f))
            paint.color = if (index == selectedIndex) Color.BLACK else Color.GRAY
            paint.alpha = ((1f - distance).coerceIn(0.2f, 1f) * 255).toInt()
            val text = items[index]
            val textWidth = paint.measureText(text)
            val x = when (align) {
                Align.LEFT -> paddingLeft.toFloat()
                Align.CENTER -> (width - textWidth) / 2f
                Align.RIGHT -> width - paddingRight - textWidth
            }
            canvas.drawText(text, x, y - (paint.descent() + paint.ascent()) / 2f, paint)
        }
    }

    private fun moveTo(newOffset: Float) {
        offset = newOffset.coerceIn(0f, maxOffset())
        val index = (offset / itemHeight).roundToInt().coerceIn(0, (items.size - 1).coerceAtLeast(0))
        if (index != selectedIndex && index in items.indices) {
            selectedIndex = index
            scrollListeners.toList().forEach { it.onItemScrolled(index, items[index]) }
        }
        invalidate()
    }

    /** Turns the wheel the rest of the way to the nearest item. */
    private fun settle() {
        val target = selectedIndex * itemHeight
        if (abs(target - offset) < 1f) {
            moveTo(target)
        } else {
            scroller.startScroll(0, offset.toInt(), 0, (target - offset).toInt())
            postInvalidateOnAnimation()
        }
    }

    private fun maxOffset() = ((items.size - 1).coerceAtLeast(0)) * itemHeight

    private fun dp(value: Float) = value * resources.displayMetrics.density
}
