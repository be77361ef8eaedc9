/*
 * Animator listener that runs its VisibilityAction when the animation ends and ignores start,
 * cancel and repeat; fadeOut uses it to hide the view.
 */
package tech.torravel.walkfit.core_android.extensions

import android.animation.Animator

internal class DoOnEndListener(private val action: VisibilityAction) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) = Unit

    override fun onAnimationEnd(animation: Animator){
        action.invoke(animation)
    }

    override fun onAnimationCancel(animation: Animator) = Unit
    override fun onAnimationRepeat(animation: Animator) = Unit
}
