/*
 * Reads state.value inside the layer block itself, so every call picks up the latest value and
 * passes it to graphicsLayerScope.d.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.tracker

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope

internal class GraphicsLayerOffsetLambda(private val state: State<Float>) : Function1<GraphicsLayerScope, Unit> {
    override fun invoke(graphicsLayerScope: GraphicsLayerScope) {
        graphicsLayerScope.d(state.value)
    }
}
