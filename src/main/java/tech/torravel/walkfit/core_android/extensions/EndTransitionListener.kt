/*
 * Listener for view Animation callbacks whose start and repeat callbacks do nothing and accept a
 * null animation.
 */
package tech.torravel.walkfit.core_android.extensions

import android.view.animation.Animation

internal class EndTransitionListener : Animation.AnimationListener {
    override fun onAnimationRepeat(animation: Animation?) = Unit
    override fun onAnimationStart(animation: Animation?) = Unit
    override fun onAnimationEnd(animation: Animation?) {
        throw NullPointerException()
    }
}
