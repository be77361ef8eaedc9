package tech.torravel.walkfit.ui.workout_tracker

import android.animation.ValueAnimator
import android.view.View

/**
 * [ValueAnimator.AnimatorUpdateListener] that applies the animated value as the bottom padding of [view].
 */
internal class WorkoutViewPaddingUpdater(
    private val view: View,
) : ValueAnimator.AnimatorUpdateListener {
    /**
     * Only Int animated values are applied. The left, top and right padding keep their current
     * values.
     */
    override fun onAnimationUpdate(animator: ValueAnimator) {
        val slideOffset = WorkoutViewAnimator.slideOffset
        (animator.animatedValue as? Int)?.toInt()?.let { newPadding ->
            view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, newPadding)
        }
    }
}
