/*
 * Holds the arguments for one of two buttons and, when invoked in composition, draws either
 * StreaksCounter or CastButton depending on kind.
 */
package tech.torravel.walkfit.features.home.ui.home.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import tech.torravel.walkfit.chromecast.model.ChromeCastState
import tech.torravel.walkfit.features.workout.ui.player.components.CastButton

// Restarts the button composable when its recompose scope is invalidated.
class ButtonComposable(
    private val state: Any?,
    private val onClick: () -> Unit,
    private val modifier: Modifier,
    private val color: Color,
    private val kind: Int,
) {
    @Composable
    operator fun invoke() {
        when (kind) {
            // Kind 0 casts state to a nullable Int; every other kind casts it to ChromeCastState,
            // and a state of another type then fails at the cast.
            0 -> StreaksCounter(state as Int?, onClick, modifier, color)
            else -> CastButton(state as ChromeCastState, onClick, modifier, color)
        }
    }
}
