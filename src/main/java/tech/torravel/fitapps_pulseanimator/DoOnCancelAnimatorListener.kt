/*
 * An AnimatorListener that ignores end, start and repeat events and throws NullPointerException
 * from onAnimationCancel.
 */
package tech.torravel.fitapps_pulseanimator

import android.animation.Animator

internal class DoOnCancelAnimatorListener : Animator.AnimatorListener {
    override fun onAnimationEnd(animation: Animator) {
    }

    override fun onAnimationCancel(animation: Animator) {
        throw NullPointerException()
    }

    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

}
