package tech.torravel.walkfit.features.home.ui.home.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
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
    private val changedFlags: Int,
    private val defaultFlags: Int,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * The incoming changed value is unused; the flags captured at creation get bit 1 set and go
     * through updateChangedFlags, while defaultFlags pass unchanged.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            // Kind 0 expects state to be an Int? and any other kind a ChromeCastState; a
            // mismatched state fails the cast at restart.
            0 -> StreaksCounter(
                state as Int?,
                onClick,
                modifier,
                color,
                composer,
                updateChangedFlags(changedFlags or 1),
                defaultFlags,
            )
            else -> CastButton(
                state as ChromeCastState,
                onClick,
                modifier,
                color,
                composer,
                updateChangedFlags(changedFlags or 1),
                defaultFlags,
            )
        }
    }
}
