/*
 * A FrameLayout subclass whose attach, size, visibility and draw overrides only delegate to the
 * superclass. onDetachedFromWindow throws NullPointerException after calling super. Configuration
 * groups wave count, duration, alpha range and bounce scale.
 */
package tech.torravel.fitapps_pulseanimator

import android.graphics.Canvas
import android.widget.FrameLayout

/**
 * The protected constructor passes a null Context to FrameLayout.
 */
class PulseAnimationContainer protected constructor() : FrameLayout(null) {

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        throw NullPointerException()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }

    inner class Pulse

    data class Configuration(
        val pulseWavesAmount: Int,
        val duration: Long,
        val startAlpha: Float,
        val endAlpha: Float,
        val viewBouncedScale: Float,
    )
}
