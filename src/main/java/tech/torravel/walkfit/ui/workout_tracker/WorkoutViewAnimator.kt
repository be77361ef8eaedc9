/*
 * Animates workout views in and out through alpha fades, vertical slides and bottom-padding
 * changes. Entering animations make the view visible at start and run 300 ms. Exiting ones run 400
 * ms and hide the view when they end. No animation is cancelled before a new one starts on the
 * same view.
 */
package tech.torravel.walkfit.ui.workout_tracker

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.animation.doOnEnd
import androidx.core.animation.doOnStart
import androidx.core.view.updatePadding
import tech.torravel.fitapps_core.extention.dpToPx
import tech.torravel.walkfit.core_android.extensions.hide

class WorkoutViewAnimator {

    companion object {

        /**
         * 413 dp is converted to pixels and truncated to a whole pixel. slideIn starts from this
         * distance below the resting position.
         */
        val slideOffset = dpToPx(413).toInt().toFloat()
    }

        fun animatePaddingBottom(view: View, paddingBottomPx: Int) {
            // The animation starts from the view's current bottom padding and ends at
            // paddingBottomPx.
            val valueAnimator = ValueAnimator.ofInt(view.paddingBottom, paddingBottomPx)
            valueAnimator.duration = 300 // TODO extract nums
            // Each frame writes the animated integer straight into the bottom padding.
            valueAnimator.addUpdateListener {
                val newBottomPadding = it.animatedValue as Int
                view.updatePadding(bottom = newBottomPadding)
            }
            valueAnimator.start()
        }

        fun fadeIn(vararg views: View) {
            views.forEach { view ->
                val objectAnimator = ObjectAnimator.ofFloat(view, View.ALPHA, 1f)
                objectAnimator.doOnStart {
                    view.visibility = View.VISIBLE
                }
                objectAnimator.duration = 300
                objectAnimator.interpolator = AccelerateDecelerateInterpolator()
                objectAnimator.start()
            }
        }

        fun fadeOut(vararg views: View) {
            views.forEach { view ->
                val objectAnimator = ObjectAnimator.ofFloat(view, View.ALPHA, 0f)
                objectAnimator.duration = 400
                objectAnimator.interpolator = AccelerateDecelerateInterpolator()
                objectAnimator.doOnEnd {
                    view.hide()
                }
                objectAnimator.start()
            }
        }

        fun slideIn(vararg views: View) {
            views.forEach { view ->
                val objectAnimator = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, slideOffset, 0f)
                objectAnimator.doOnStart { view.visibility = View.VISIBLE }
                objectAnimator.duration = 300
                objectAnimator.interpolator = AccelerateDecelerateInterpolator()
                objectAnimator.start()
            }
        }

        fun slideOut(vararg views: View) {
            views.forEach { view ->
                val objectAnimator = ObjectAnimator
                    .ofFloat(view, View.TRANSLATION_Y, dpToPx(413).toInt().toFloat())
                objectAnimator.duration = 400
                objectAnimator.interpolator = AccelerateDecelerateInterpolator()
                objectAnimator.doOnEnd { view.hide() }
                objectAnimator.start()
            }
        }
}
