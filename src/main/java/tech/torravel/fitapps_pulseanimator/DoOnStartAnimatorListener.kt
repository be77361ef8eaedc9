/*
 * An AnimatorListener that ignores cancel, end and repeat events and throws NullPointerException
 * from onAnimationStart.
 */
package tech.torravel.fitapps_pulseanimator

import android.animation.Animator

internal class DoOnStartAnimatorListener : Animator.AnimatorListener {
    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
        throw NullPointerException()
    }

    override fun onAnimationEnd(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

}
