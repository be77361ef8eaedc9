package gesture

import android.animation.TimeAnimator
import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.OverScroller

/**
 * Detects a fling and plays it out as scroll steps to listener, then tells it the fling ended.
 * An upward fling gives positive steps, like an upward drag.
 */
class FlingHandler(context: Context) {

    var listener: FlingListener? = null

    private val scroller = OverScroller(context)
    private var animator: TimeAnimator? = null

    val gestureDetector = GestureDetector(
        context,
        object : GestureDetector.SimpleOnGestureListener() {
            override fun onFling(
                e1: MotionEvent?,
                e2: MotionEvent,
                velocityX: Float,
                velocityY: Float,
            ): Boolean {
                fling(-velocityY)
                return true
            }
        },
    )

    /** Stops a running fling without reporting its end. */
    fun stop() {
        animator?.cancel()
        animator = null
        scroller.forceFinished(true)
    }

    private fun fling(velocity: Float) {
        stop()
        scroller.fling(0, 0, 0, velocity.toInt(), 0, 0, Int.MIN_VALUE, Int.MAX_VALUE)
        var lastY = 0
        animator = TimeAnimator().apply {
            setTimeListener { animation, _, _ ->
                if (scroller.computeScrollOffset()) {
                    val y = scroller.currY
                    listener?.onScroll((y - lastY).toFloat())
                    lastY = y
                } else {
                    animation.cancel()
                    animator = null
                    listener?.onScrollFinished()
                }
            }
            start()
        }
    }
}
