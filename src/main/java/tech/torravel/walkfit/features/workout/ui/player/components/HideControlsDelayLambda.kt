/*
 * Waits 3000 ms and then sets the shared visible state to false; if the calling coroutine is
 * cancelled during the wait, the state stays unchanged.
 */
package tech.torravel.walkfit.features.workout.ui.player.components

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal class HideControlsDelayLambda(private val visible: MutableState<Boolean>) {
    suspend fun hideAfterDelay() {
        delay(3000)
        visible.value = false
    }
}
