/*
 * Animator listener that runs its VisibilityAction when the animation starts and ignores the other
 * callbacks; fadeIn uses it so the view shows before it fades in.
 */
package tech.torravel.walkfit.core_android.extensions

import android.animation.Animator

internal class DoOnStartListener(private val action: VisibilityAction) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        action.invoke(animation)
    }

    override fun onAnimationEnd(animation: Animator) = Unit
    override fun onAnimationCancel(animation: Animator) = Unit
    override fun onAnimationRepeat(animation: Animator) = Unit
}
