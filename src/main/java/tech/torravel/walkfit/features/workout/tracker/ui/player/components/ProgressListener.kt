/*
 * Receives two integers and stores the first divided by the second as a float in shared state,
 * which the player content then reads as its progress.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.player.components

import androidx.compose.runtime.MutableFloatState

internal class ProgressListener(private val progress: MutableFloatState,) : (Int, Int) -> Unit {
    override fun invoke(width: Int, height: Int) {
        // Height is converted to float along with width, so a zero height gives Infinity or NaN
        // instead of throwing.
        progress.floatValue = width.toFloat() / height
    }
}
