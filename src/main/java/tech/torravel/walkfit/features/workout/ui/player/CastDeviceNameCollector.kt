/*
 * Maps each cast state to the connected device's friendly name, emitting null for every state
 * other than CONNECTED.
 */
package tech.torravel.walkfit.features.workout.ui.player

import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.chromecast.model.ChromeCastState

internal class CastDeviceNameCollector(
    private val downstream: FlowCollector<String?>,
    private val viewModel: WorkoutPlayerViewModel
) : FlowCollector<ChromeCastState> {
    override suspend fun emit(value: ChromeCastState) {
        // Only CONNECTED looks up the current session. A missing cast context, session manager,
        // session or device anywhere in the nullable chain also yields null.
        if (value == ChromeCastState.CONNECTED) {
            downstream.emit(
                viewModel.chromeCastManager
                    .castContext
                    ?.sessionManager
                    ?.currentCastSession
                    ?.castDevice
                    ?.friendlyName,
            )
        } else {
            downstream.emit(null)
        }
    }
}
