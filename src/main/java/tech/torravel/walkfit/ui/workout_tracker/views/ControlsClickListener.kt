/*
 * Calls one of the owning controls view's optional callbacks, chosen by a fixed index, and does
 * nothing when that callback is unset.
 */
package tech.torravel.walkfit.ui.workout_tracker.views

import android.view.View

internal class ControlsClickListener(
    private val controlsView: WorkoutsControlsView,
    private val index: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Indices 3 and 6 both call the stop callback, and 7 or any other unmatched value falls
        // through to finish.
        when (index) {
            0 -> controlsView.onPauseClicked?.invoke()
            1 -> controlsView.onPrevClicked?.invoke()
            2 -> controlsView.onNextClicked?.invoke()
            3 -> controlsView.onStopClicked?.invoke()
            4 -> controlsView.onProgressBarClicked?.invoke()
            5 -> controlsView.onPlayClicked?.invoke()
            6 -> controlsView.onStopClicked?.invoke()
            else -> controlsView.onFinishClicked?.invoke()
        }
    }
}
