/*
 * Turns an event callback into a no-argument action that sends WorkoutProgressClick each time it
 * runs.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.tracker

import tech.torravel.walkfit.features.workout.tracker.ui.tracker.model.WorkoutTrackerEvent

internal val ((WorkoutTrackerEvent) -> Unit).workoutProgressClickAction: () -> Unit get() = fun() {
    invoke(WorkoutTrackerEvent.WorkoutProgressClick)
}
