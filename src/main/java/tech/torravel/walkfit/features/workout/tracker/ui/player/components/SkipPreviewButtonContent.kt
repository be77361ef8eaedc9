/*
 * Keeps the arguments of one SkipPreviewButton call so that it can run again with whatever
 * Composer is supplied.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.player.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Restarts SkipPreviewButton with the captured arguments on recomposition.
internal class SkipPreviewButtonContent(
    private val modifier: Modifier,
    private val onClick: () -> Unit
) {
    @Composable
    operator fun invoke() {
        SkipPreviewButton(onClick, modifier)
    }
}
