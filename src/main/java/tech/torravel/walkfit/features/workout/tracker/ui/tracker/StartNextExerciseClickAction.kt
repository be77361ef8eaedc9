package tech.torravel.walkfit.features.workout.tracker.ui.tracker

import tech.torravel.walkfit.features.workout.tracker.ui.tracker.model.WorkoutTrackerEvent

/**
 * Turns an event callback into a no-argument action that sends StartNextExerciseClick each time it
 * runs.
 */
internal val ((WorkoutTrackerEvent) -> Unit).startNextExerciseClickAction: () -> Unit get() = fun() {
    invoke(WorkoutTrackerEvent.StartNextExerciseClick)
}
