/*
 * Runs short property animations on workout screen views: alpha fades, vertical slides over a
 * fixed distance, and a bottom-padding change. In-animations call show when they start and
 * out-animations call hide when they end, so a view stays visible for the whole animation. Each
 * view passed in gets its own animator that starts at once and is not stored.
 */
package tech.torravel.walkfit.ui.workout

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.animation.doOnEnd
import androidx.core.animation.doOnStart
import androidx.core.view.updatePadding
import tech.torravel.fitapps_core.extention.dpToPx
import tech.torravel.walkfit.core_android.extensions.hide
import tech.torravel.walkfit.core_android.extensions.show

internal object WorkoutViewAnimator {
    /**
     * 413 dp is converted to pixels and truncated to a whole pixel before becoming a float;
     * slideIn starts from this offset.
     */
    val slideDistance = dpToPx(413).toInt().toFloat()

    /**
     * Animates alpha from its current value to 1 over 300 ms, so a view already at alpha 1 just
     * appears.
     */
    fun fadeIn(vararg views: View) {
        views.forEach { view ->
            ObjectAnimator.ofFloat(view, View.ALPHA, 1f).apply {
                doOnStart { show(view) }
                duration = 300L
                interpolator = AccelerateDecelerateInterpolator()
                start()
            }
        }
    }

    /**
     * Hiding waits for the end so the 400 ms fade stays visible.
     */
    fun fadeOut(vararg views: View) {
        views.forEach { view ->
            ObjectAnimator.ofFloat(view, View.ALPHA, 0f).apply {
                duration = 400L
                interpolator = AccelerateDecelerateInterpolator()
                doOnEnd { hide(view) }
                start()
            }
        }
    }

    fun slideIn(vararg views: View) {
        views.forEach { view ->
            ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, slideDistance, 0f).apply {
                doOnStart { show(view) }
                duration = 300L
                interpolator = AccelerateDecelerateInterpolator()
                start()
            }
        }
    }

    /**
     * Moves from the current translation to the same 413 dp offset slideIn starts from, then hides
     * the view.
     */
    fun slideOut(vararg views: View) {
        views.forEach { view ->
            ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, dpToPx(413).toInt().toFloat()).apply {
                duration = 400L
                interpolator = AccelerateDecelerateInterpolator()
                doOnEnd { hide(view) }
                start()
            }
        }
    }

    /**
     * Runs from the current bottom padding to end over 300 ms; updatePadding leaves the other
     * three sides as they are.
     */
    fun animatePaddingBottom(view: View, end: Int) {
        ValueAnimator.ofInt(view.paddingBottom, end).apply {
            duration = 300L
            addUpdateListener { view.updatePadding(bottom = it.animatedValue as Int) }
        }.start()
    }
}
