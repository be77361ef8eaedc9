/*
 * Draws a blurred glow shape behind the first child of a FrameLayout and leaves the shape itself
 * to subclasses. Options are read from XML in init and can be changed later through the delegated
 * properties, whose blocks push a new radius or color into the shared paint and redraw. On each
 * draw, the first child's bounds become a rect that is passed to drawGlow before the children are
 * painted.
 */
package tech.torravel.walkfit.ui.widgets.glow

import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import tech.torravel.fitapps_core.extention.dp
import tech.torravel.fitapps_core_android.extention.themeColorOrNull
import tech.torravel.fitapps_core_android.utils.viewAttributeDelegate
import tech.torravel.walkfit.R

internal abstract class BaseGlowContainerView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Subclasses must draw with this paint so that the blur and color set here apply.
     */
    val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    // ----------> Public options
    var isGlowingEnabled: Boolean by viewAttributeDelegate(true, null)
    var radius: Float by viewAttributeDelegate(dp(4f)) {
        paint.maskFilter = blurFilter(radius)
        invalidate()
    }
    var color: Int by viewAttributeDelegate(
        context.themeColorOrNull(android.R.attr.colorPrimary) ?: paint.color
    ) {
        paint.color = color
        invalidate()
    }
    // -------------------------

    init {
        // Each option falls back to its current property value when the attribute is absent. The
        // paint is set again after recycle so that it matches the final values.
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.BaseGlowContainerView,
            defStyleAttr,
            0
        )
        isGlowingEnabled = typedArray.getBoolean(1, isGlowingEnabled)
        radius = typedArray.getDimension(2, radius)
        color = typedArray.getColor(0, color)
        typedArray.recycle()
        paint.color = color
        paint.maskFilter = blurFilter(radius)
    }

    /**
     * A radius of 0 or less clears the blur instead of building a filter.
     */
    private fun blurFilter(r: Float): BlurMaskFilter? =
        if (r > 0f) BlurMaskFilter(r, BlurMaskFilter.Blur.NORMAL) else null

    abstract fun drawGlow(
        child: View,
        rect: RectF,
        canvas: Canvas
    )

    /**
     * This is final so that the glow always lands before super.dispatchDraw paints the children on
     * top. Nothing is drawn when glowing is off or there is no child.
     */
    final override fun dispatchDraw(canvas: Canvas) {
        if (isGlowingEnabled) {
            getChildAt(0)?.let { child ->
                drawGlow(
                    child,
                    RectF(
                        child.left.toFloat(),
                        child.top.toFloat(),
                        child.right.toFloat(),
                        child.bottom.toFloat()
                    ),
                    canvas
                )
            }
        }
        super.dispatchDraw(canvas)
    }
}
