/*
 * Glow container whose glow follows the rectangle of its first child.
 */
package tech.torravel.walkfit.ui.widgets.glow

import android.content.Context
import android.graphics.Canvas
import android.graphics.RectF
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View

internal class GlowRectContainerView : BaseGlowContainerView {

    constructor(
        context: Context,
        attrs: AttributeSet? = null
    ) : super(context, attrs, 0)

    override fun drawGlow(
        child: View,
        rect: RectF,
        canvas: Canvas
    ) {
        // A GradientDrawable background lends its corner radius, so the glow rounds like the
        // child. Any other background, or none, gives square corners.
        val background = child.background
        if (background is GradientDrawable) {
            canvas.drawRoundRect(rect, background.cornerRadius, background.cornerRadius, paint)
        } else {
            canvas.drawRect(rect, paint)
        }
    }
}
