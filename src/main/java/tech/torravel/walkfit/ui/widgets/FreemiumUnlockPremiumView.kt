/*
 * Blur overlay that finds a target ViewGroup in its parent when attached and, each time it turns
 * visible, blurs that target with its background as the frame-clear drawable. onAttachedToWindow
 * must run before onVisibilityChanged reads the lateinit target.
 */
package tech.torravel.walkfit.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import eightbitlab.com.blurview.BlurView
import eightbitlab.com.blurview.RenderScriptBlur

class FreemiumUnlockPremiumView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BlurView(context, attrs) {

    lateinit var targetView: ViewGroup
    private var onUnlockPremiumClickListener: (() -> Unit)? = null

    /**
     * Clickable and focusable follow the flag, so true makes the view consume touches rather than
     * pass them to views beneath.
     */
    var disableTouch: Boolean = false
        set(value) {
            field = value
            isClickable = value
            isFocusable = value
            isFocusableInTouchMode = true
        }

    fun setOnUnlockPremiumClickListener(listener: (() -> Unit)?) {
        onUnlockPremiumClickListener = listener
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val rootView = parent as ViewGroup
        val target: ViewGroup? = rootView.findViewById(0)
        checkNotNull(target) { "Can't find target view with specified id " + 0 + " in the parent layout" }
        targetView = target
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility == View.VISIBLE) {
            val rootView = targetView
            val windowBackground = rootView.background
            // Throws IllegalArgumentException when the target has no background.
            requireNotNull(windowBackground) { "\"target\" view should have background should have background" }
            setupWith(rootView).apply {
                setFrameClearDrawable(windowBackground)
                setBlurAlgorithm(RenderScriptBlur(rootView.context))
                setBlurRadius(16F)
                // Auto-update keeps the blur redrawing as the target's content changes.
                setBlurAutoUpdate(true)
                setBlurEnabled(true)
            }
        }
    }
}
