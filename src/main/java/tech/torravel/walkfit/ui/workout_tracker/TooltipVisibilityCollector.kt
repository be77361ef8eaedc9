/*
 * On a true value, makes the tracker tooltip visible and slides it from its hidden offset to 0.
 * The slide gets a TooltipHideAction that wraps a TooltipShownAction. A false value leaves the
 * tooltip as it is.
 */
package tech.torravel.walkfit.ui.workout_tracker

import android.view.View
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.databinding.FragmentWorkoutTrackerBinding
import tech.torravel.walkfit.ui.workout_tracker.views.TooltipHideAction

class TooltipVisibilityCollector(private val fragment: WorkoutTrackerFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // Stops here if the collecting coroutine was cancelled.
        coroutineContext.ensureActive()
        if (value) {
            // Throws NullPointerException if the view binding is null, or ClassCastException if it
            // is another binding type.
            val binding = fragment.viewBinding!! as FragmentWorkoutTrackerBinding
            val onEnd = TooltipShownAction(fragment, 0)
            val tooltipView = binding.tooltipView
            // Start from the hidden offset, then slide the tooltip into place
            tooltipView.translationY = tooltipView.hiddenTranslationY
            tooltipView.visibility = View.VISIBLE
            tooltipView.slide(
                tooltipView.hiddenTranslationY,
                0f,
                500L,
                TooltipHideAction(onEnd, tooltipView),
            )
        }
    }
}
