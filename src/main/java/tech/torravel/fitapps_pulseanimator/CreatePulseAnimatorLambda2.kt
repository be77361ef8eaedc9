/*
 * A Function1 over Animator whose invoke always throws NullPointerException.
 */
package tech.torravel.fitapps_pulseanimator

import android.animation.Animator

internal class CreatePulseAnimatorLambda2 : Function1<Animator, Unit> {
    override fun invoke(
        animator: Animator
    ): Unit = throw NullPointerException()
}
