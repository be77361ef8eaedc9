/*
 * Holds the arguments of one PauseButton call so that the same call can run again later with
 * whatever Composer is supplied.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.player.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Restarts PauseButton with the captured arguments on recomposition.
internal class PauseButtonContent(
    private val paused: Boolean,
    private val onClick: () -> Unit,
    private val modifier: Modifier,
) {
    @Composable
    operator fun invoke() {
        PauseButton(paused, onClick, modifier)
    }
}
