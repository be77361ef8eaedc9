package tech.torravel.walkfit.features.workout.tracker.ui.tracker

import tech.torravel.walkfit.features.workout.tracker.ui.tracker.model.WorkoutTrackerEvent

/**
 * Turns an event callback into a no-argument action that sends StartPreviousExerciseClick each
 * time it runs.
 */
internal val ((WorkoutTrackerEvent) -> Unit).startPreviousExerciseClickAction: () -> Unit get() = fun() {
    invoke(WorkoutTrackerEvent.StartPreviousExerciseClick)
}
