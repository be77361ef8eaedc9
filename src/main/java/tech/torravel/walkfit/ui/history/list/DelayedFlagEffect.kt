/*
 * Suspend block with CoroutineScope receiver that raises a Boolean state flag for two seconds,
 * shaped for LaunchedEffect.
 */
package tech.torravel.walkfit.ui.history.list

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

@JvmInline
private value class DelayedFlagEffect(
    private val state: MutableState<Boolean>
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        state.value = true
        // If the coroutine is cancelled during this delay, the next line never runs and the flag
        // stays true.
        delay(2000)
        state.value = false
    }
}
