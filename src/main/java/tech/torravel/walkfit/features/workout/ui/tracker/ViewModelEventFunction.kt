/*
 * Wraps the view model as a plain function value, so each WorkoutTrackerEvent passed in reaches
 * WorkoutTrackerViewModel.onEvent.
 */
package tech.torravel.walkfit.features.workout.ui.tracker

import tech.torravel.walkfit.features.workout.ui.tracker.model.WorkoutTrackerEvent

internal class ViewModelEventFunction(
    private val viewModel: WorkoutTrackerViewModel,
) : (WorkoutTrackerEvent) -> Unit {
    override fun invoke(event: WorkoutTrackerEvent) = viewModel.onEvent(event)
}
