/*
 * Wraps tracker screen events as callable objects that UI code invokes as a plain () -> Unit, each
 * forwarding one fixed event to the view model.
 */
package tech.torravel.walkfit.features.workout.ui.tracker

import tech.torravel.walkfit.features.workout.ui.tracker.model.WorkoutTrackerEvent

/**
 * Invoking an instance delegates straight to the stored action.
 */
internal sealed class WorkoutTrackerEventAction(val action: () -> Unit) : () -> Unit by action {

    class ScreenLoad(viewModel: WorkoutTrackerViewModel) :
        WorkoutTrackerEventAction(
            {
                viewModel.sendEvent(WorkoutTrackerEvent.ScreenLoaded)
            }
        )

    class Back(viewModel: WorkoutTrackerViewModel) :
        WorkoutTrackerEventAction(
            {
                viewModel.sendEvent(WorkoutTrackerEvent.BackClick)
            }
        )
}
