/*
 * Glow container that draws a circle centred on its first child, with a radius of half the child's
 * width. A 40 by 30 child gets a circle of radius 20.
 */
package tech.torravel.walkfit.ui.widgets.glow

import android.content.Context
import android.graphics.Canvas
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

internal class GlowCircleContainerView : BaseGlowContainerView {

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null
    ) : super(context, attrs, 0)

    override fun drawGlow(
        child: View,
        rect: RectF,
        canvas: Canvas
    ) {
        canvas.drawCircle(rect.centerX(), rect.centerY(), rect.width() / 2, paint)
    }
}
