package tech.torravel.walkfit.features.workout.tracker.ui.tracker

import tech.torravel.walkfit.features.workout.tracker.ui.tracker.model.WorkoutTrackerEvent

/**
 * Turns an event callback into a no-argument action that sends StopWorkoutClick whenever it runs.
 */
internal val ((WorkoutTrackerEvent) -> Unit).stopWorkoutClickAction: () -> Unit get() = fun() {
    invoke(WorkoutTrackerEvent.StopWorkoutClick)
}
