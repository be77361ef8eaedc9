/*
 * Animator callback that sets its view VISIBLE when mode is 0 and GONE through hide for any other
 * mode.
 */
package tech.torravel.walkfit.core_android.extensions

import android.animation.Animator
import android.view.View

internal class VisibilityAction(
    private val view: View,
    private val mode: Int
) : (Animator) -> Unit {

    override fun invoke(animator: Animator) {
        when (mode) {
            VISIBLE -> view.visibility = View.VISIBLE
            else -> view.hide()
        }
    }

    private companion object {
        const val VISIBLE = 0
    }

}
