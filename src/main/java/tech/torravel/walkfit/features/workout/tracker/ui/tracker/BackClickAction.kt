/*
 * Callable that sends BackClick to the view model wherever a plain no-argument callback is
 * expected.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.tracker

import tech.torravel.walkfit.features.workout.tracker.ui.tracker.model.WorkoutTrackerEvent

internal class BackClickAction(
    private val viewModel: WorkoutTrackerViewModel,
) : () -> Unit {

    override fun invoke() {
        viewModel.onEvent(WorkoutTrackerEvent.BackClick)
    }
}
