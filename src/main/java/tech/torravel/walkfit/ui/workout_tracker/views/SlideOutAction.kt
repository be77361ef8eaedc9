/*
 * Wraps hiding a view as a no-argument function object, so it can be passed wherever a callback is
 * expected.
 */
package tech.torravel.walkfit.ui.workout_tracker.views

import android.view.View
import tech.torravel.walkfit.core_android.extensions.hide

private class SlideOutAction(val view: View) : () -> Unit {

    override fun invoke() {
        view.hide()
    }
}
