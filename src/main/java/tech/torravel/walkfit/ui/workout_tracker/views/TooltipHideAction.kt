package tech.torravel.walkfit.ui.workout_tracker.views

import tech.torravel.walkfit.core_android.extensions.gone
import tech.torravel.walkfit.ui.workout_tracker.WorkoutTrackerSupplier

internal class TooltipHideAction(
    private val doOnEnd: WorkoutTrackerSupplier,
    private val tooltipView: WorkoutTooltipView
) : () -> Unit {

    /**
     * The end callback runs first. After 5 seconds the tooltip then slides from 0 to its hidden
     * offset and is hidden when the slide ends.
     */
    override fun invoke() {
        doOnEnd.invoke()
        tooltipView.slide(
            startTranslation = 0f,
            endTranslation = tooltipView.hiddenOffset,
            delay = 5000L,
            onEnd = tooltipView::gone
        )
    }
}
