package tech.torravel.walkfit.features.free_walk.ui.components

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope

/**
 * Устанавливает прозрачность графического слоя из состояния анимации
 */
internal class AlphaGraphicsLambda(
    val alphaState: State<Float>,
    val variant: Int,
) : Function1<GraphicsLayerScope, Unit> {
    // Варианты соответствуют разным анимируемым элементам, действие у всех одинаковое
    override fun invoke(scope: GraphicsLayerScope) {
        // The state is read inside the layer block, so alpha changes redraw the layer without
        // recomposing the caller.
        when (variant) {
            0 -> scope.alpha = alphaState.value
            1 -> scope.alpha = alphaState.value
            2 -> scope.alpha = alphaState.value
            else -> scope.alpha = alphaState.value
        }
    }
}
