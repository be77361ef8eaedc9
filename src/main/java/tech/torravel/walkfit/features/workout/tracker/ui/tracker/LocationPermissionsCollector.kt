/*
 * Watches the Compose permission state and tells the view model whether all permissions are
 * granted, both at the start and whenever that result changes.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.tracker

import androidx.compose.runtime.snapshotFlow
import tech.torravel.fitapps_compose_core.permissions.MultiplePermissionsState

internal class LocationPermissionsCollector(
    private val permissionsState: MultiplePermissionsState,
    private val viewModel: WorkoutTrackerViewModel,
) {

    suspend fun collect() {
        // snapshotFlow emits the current value first and then only distinct changes; collect
        // returns only when the calling coroutine is cancelled.
        snapshotFlow {
            permissionsState.isAllGranted()
        }.collect(
            collector = LocationPermissionsChangedCollector(
                viewModel = viewModel,
            )
        )
    }
}
