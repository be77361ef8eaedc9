package tech.torravel.walkfit.features.workout.tracker.ui.tracker

import tech.torravel.walkfit.features.workout.tracker.ui.tracker.model.WorkoutTrackerEvent

/**
 * Turns an event callback into a no-argument action that sends CancelResumedWorkoutQuitSheetClick
 * each time it is invoked.
 */
internal val ((WorkoutTrackerEvent) -> Unit).cancelResumedWorkoutQuitSheetClickAction: () -> Unit get() = fun() {
    invoke(WorkoutTrackerEvent.CancelResumedWorkoutQuitSheetClick)
}
