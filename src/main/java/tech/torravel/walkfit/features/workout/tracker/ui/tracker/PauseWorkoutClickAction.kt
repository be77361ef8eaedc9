package tech.torravel.walkfit.features.workout.tracker.ui.tracker

import tech.torravel.walkfit.features.workout.tracker.ui.tracker.model.WorkoutTrackerEvent

/**
 * Turns an event callback into a no-argument action that sends PauseWorkoutClick whenever it runs.
 */
internal val ((WorkoutTrackerEvent) -> Unit).pauseWorkoutClickAction: () -> Unit get() = fun() {
    invoke(WorkoutTrackerEvent.PauseWorkoutClick)
}
