/*
 * Maps each ChromeCastState from the source flow to whether it is connected or connecting,
 * emitting one Boolean per upstream state without dropping repeats.
 */
package tech.torravel.walkfit.features.workout.ui.preview

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.chromecast.model.ChromeCastState

class ChromeCastConnectedFlow(
    private val source: Flow<ChromeCastState>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect { state ->
            val isDeviceConnected = state.isConnectedOrConnecting()
            collector.emit(isDeviceConnected)
        }
    }
}
