package tech.torravel.walkfit.features.workout.tracker.ui.tracker

import tech.torravel.walkfit.features.workout.tracker.ui.tracker.model.WorkoutTrackerEvent

/**
 * Turns an event callback into a no-argument action that sends SettingsClick whenever it runs.
 */
internal val ((WorkoutTrackerEvent) -> Unit).settingsClickAction: () -> Unit get() = fun() {
    invoke(WorkoutTrackerEvent.SettingsClick)
}
