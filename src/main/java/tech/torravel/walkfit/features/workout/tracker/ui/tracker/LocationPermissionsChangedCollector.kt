/*
 * Forwards each emitted permission flag to the view model as a LocationPermissionsChanged event.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.tracker

import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.features.workout.tracker.ui.tracker.model.WorkoutTrackerEvent

internal class LocationPermissionsChangedCollector(
    private val viewModel: WorkoutTrackerViewModel,
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        // No follow-up action is attached here; only the explicit request in EffectHandler passes
        // one along.
        viewModel.onEvent(
            event = WorkoutTrackerEvent.LocationPermissionsChanged(
                granted = value,
                grantedAction = null,
            )
        )
    }
}
