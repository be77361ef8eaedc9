package tech.torravel.walkfit.ui.workout_tracker.views

import tech.torravel.walkfit.core_android.extensions.gone
import tech.torravel.walkfit.ui.workout_tracker.WorkoutTrackerSupplier

internal class TooltipHideAction(
    private val doOnEnd: WorkoutTrackerSupplier,
    private val tooltipView: WorkoutTooltipView
) : () -> Unit {

    /**
     * The end callback runs first. The tooltip then slides from 0 to its hidden offset over 5
     * seconds and is hidden when the slide ends.
     */
    override fun invoke() {
        doOnEnd.invoke()
        tooltipView.slide(
            startValue = 0f,
            endValue = tooltipView.hiddenOffset,
            duration = 5000L,
            doOnEnd = tooltipView::gone
        )
    }
}
