/*
 * Event handler that ignores every WorkoutTrackerEvent, for use where onEvent needs no handling.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.tracker

import tech.torravel.walkfit.features.workout.tracker.ui.tracker.model.WorkoutTrackerEvent

private data object WorkoutTrackerScreenPreviewEventHandler : (WorkoutTrackerEvent) -> Unit {
    override fun invoke(it: WorkoutTrackerEvent) = Unit
}
