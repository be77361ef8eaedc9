package tech.torravel.walkfit.features.workout.tracker.ui.tracker

import tech.torravel.walkfit.features.workout.tracker.ui.tracker.model.WorkoutTrackerEvent

/**
 * Turns an event callback into a no-argument action that sends MusicClick whenever it runs.
 */
internal val ((WorkoutTrackerEvent) -> Unit).musicClickAction: () -> Unit get() = fun() {
    invoke(WorkoutTrackerEvent.MusicClick)
}
