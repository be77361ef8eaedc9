/*
 * Wraps the view model as a plain event callback, so UI code can send any WorkoutTrackerEvent
 * without holding the view model itself.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.tracker

import tech.torravel.walkfit.features.workout.tracker.ui.tracker.model.WorkoutTrackerEvent

internal class EventDispatcher(
    private val viewModel: WorkoutTrackerViewModel,
) : (WorkoutTrackerEvent) -> Unit {

    override fun invoke(event: WorkoutTrackerEvent) {
        viewModel.onEvent(
            event = event,
        )
    }
}
