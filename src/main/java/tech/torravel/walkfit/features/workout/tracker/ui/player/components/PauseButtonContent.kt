/*
 * Holds the arguments of one PauseButton call so that the same call can run again later with
 * whatever Composer is supplied.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.player.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

// Restarts PauseButton with the captured arguments on recomposition.
internal class PauseButtonContent(
    private val paused: Boolean,
    private val onClick: () -> Unit,
    private val modifier: Modifier,
    private val changed: Int,
    private val defaults: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        // The force argument is ignored; or 1 sets the lowest changed bit, which Compose reads as
        // a forced recomposition.
        PauseButton(paused, onClick, modifier, composer, updateChangedFlags(changed or 1), defaults)
    }
}
