/*
 * Holds the flag it shares with the thumbnail; setting it to true on a Coil error recomposes
 * whatever reads that state.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.player.components

import androidx.compose.runtime.MutableState
import coil.compose.AsyncImagePainter

// Switches the thumbnail to the pace icon once the image fails to load.
internal class ImageErrorListener(
    private val state: MutableState<Boolean>
) : (AsyncImagePainter.State.Error) -> Unit {
    override fun invoke(error: AsyncImagePainter.State.Error) {
        state.value = true
    }
}
