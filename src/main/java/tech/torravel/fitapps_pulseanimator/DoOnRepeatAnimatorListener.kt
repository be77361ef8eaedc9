/*
 * An AnimatorListener that ignores end, cancel and start events and throws NullPointerException
 * from onAnimationRepeat.
 */
package tech.torravel.fitapps_pulseanimator

import android.animation.Animator

internal class DoOnRepeatAnimatorListener : Animator.AnimatorListener {
    override fun onAnimationEnd(animation: Animator) {
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
        throw NullPointerException()
    }

}
