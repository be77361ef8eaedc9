/*
 * Holds the map state, camera-ready flag, paddings and modifier, and passes them on to CompleteMap
 * when invoked from a composition.
 */
package tech.torravel.walkfit.features.workout.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Recomposes [CompleteMap] with the captured arguments.
 */
class CompleteMapComposable(
    val completeMapState: CompleteMapState,
    val cameraReady: Boolean,
    val topPadding: Float,
    val bottomPadding: Float,
    val extraModifier: Modifier,
) {
    @Composable
    operator fun invoke() {
        // Both paddings are Float and passed by position, so their order must match CompleteMap's
        // parameters.
        CompleteMap(
            completeMapState,
            cameraReady,
            topPadding,
            bottomPadding,
            extraModifier,
        )
    }
}
