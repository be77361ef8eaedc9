/*
 * Waits three seconds, then clears the shared flag. If the coroutine is cancelled during the
 * delay, the flag is left as it was.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.player.components

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class ResetLabelAfterDelay(private val state: MutableState<Boolean>,) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(3000L)
        state.value = false
    }
}
