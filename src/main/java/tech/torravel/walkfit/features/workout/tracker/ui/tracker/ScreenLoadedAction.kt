/*
 * Callable that sends ScreenLoaded to the view model wherever a no-argument callback is expected.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.tracker

import tech.torravel.walkfit.features.workout.tracker.ui.tracker.model.WorkoutTrackerEvent

internal class ScreenLoadedAction(
    private val viewModel: WorkoutTrackerViewModel,
) : () -> Unit {

    override fun invoke() {
        viewModel.onEvent(WorkoutTrackerEvent.ScreenLoaded)
    }
}
