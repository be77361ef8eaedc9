/*
 * A click handler that sends SoundToggleClick through onEvent on every call and keeps no state of
 * its own.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.tracker

import tech.torravel.walkfit.features.workout.tracker.ui.tracker.model.WorkoutTrackerEvent

internal class SoundToggleLambda(private val onEvent: Function1<WorkoutTrackerEvent, Unit>) :
    Function0<Unit> {
    override fun invoke() {
        onEvent(WorkoutTrackerEvent.SoundToggleClick)
    }
}
