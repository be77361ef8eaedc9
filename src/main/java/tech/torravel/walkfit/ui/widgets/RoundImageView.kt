/*
 * Clips the image to a rounded rectangle covering the whole view.
 */
package tech.torravel.walkfit.ui.widgets

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import androidx.appcompat.widget.AppCompatImageView
import tech.torravel.fitapps_core.extention.dp

/**
 * An image with rounded corners (clipped to a rounded outline).
 */
class RoundImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    init {
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // The rectangle uses the view's current width and height, so the rounding follows
                // size changes each time the outline is requested again.
                outline.setRoundRect(0, 0, view.width, view.height, 16F.dp)
            }
        }
        // Without this, the outline would only shape shadows; with it, drawing is cut to the
        // rounded corners.
        clipToOutline = true
    }
}
