/*
 * Exposes a cast-state flow as a flow of device names. Each collect starts a fresh upstream
 * collection with its own CastDeviceNameCollector bound to the view model.
 */
package tech.torravel.walkfit.features.workout.ui.player

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.chromecast.model.ChromeCastState

internal class CastDeviceNameFlow(
    private val upstream: Flow<ChromeCastState>,
    private val viewModel: WorkoutPlayerViewModel,
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(CastDeviceNameCollector(collector, viewModel))
    }
}
