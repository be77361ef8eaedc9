/*
 * Maps each cast state to a nullable string. When the state is CONNECTED, it reads w from the
 * castDevice reached through c() calls on the view model's cast context. Any other state, or a
 * null anywhere along that chain, yields null.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.player

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import tech.torravel.walkfit.chromecast.model.ChromeCastState

internal fun Flow<ChromeCastState>.castDeviceName(viewModel: WorkoutPlayerViewModel): Flow<String?> =
    map { state ->
        // Only a connected cast session exposes a device.
        if (state == ChromeCastState.CONNECTED) {
            viewModel.castHolder.castContext.c()
                .c()
                ?.castDevice
                ?.w
        } else {
            null
        }
    }
