/*
 * Keeps the arguments of one SkipPreviewButton call so that it can run again with whatever
 * Composer is supplied.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.player.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

// Restarts SkipPreviewButton with the captured arguments on recomposition.
internal class SkipPreviewButtonContent(
    private val changed: Int,
    private val defaults: Int,
    private val modifier: Modifier,
    private val onClick: () -> Unit
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        // Argument order differs from the other buttons here: the flags come first, then the
        // composer, the modifier and the callback.
        SkipPreviewButton(updateChangedFlags(changed or 1), defaults, composer, modifier, onClick)
    }
}
