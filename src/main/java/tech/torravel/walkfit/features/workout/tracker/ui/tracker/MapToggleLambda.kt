/*
 * A click handler that sends ExitFullScreenMapClick while the Boolean transition's currentState is
 * true and MapClick otherwise. It decides by the state at the moment of the tap, not by the
 * transition's target.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.tracker

import androidx.compose.animation.core.Transition
import tech.torravel.walkfit.features.workout.tracker.ui.tracker.model.WorkoutTrackerEvent

internal class MapToggleLambda(
    private val onEvent: Function1<WorkoutTrackerEvent, Unit>,
    private val transition: Transition<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        val event = if (transition.currentState) {
            WorkoutTrackerEvent.ExitFullScreenMapClick
        } else {
            WorkoutTrackerEvent.MapClick
        }
        onEvent(event)
    }
}
