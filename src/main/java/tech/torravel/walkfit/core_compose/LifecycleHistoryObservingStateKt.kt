/*
 * Gives a composable a lifecycle-event recorder that survives recomposition and stays registered
 * with the current LifecycleOwner's lifecycle.
 */
package tech.torravel.walkfit.core_compose

import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalLifecycleOwner

@Composable
fun rememberLifecycleHistoryObservingState(): LifecycleHistoryObservingState {
    val lifecycleOwner = LocalLifecycleOwner.current
    val observer = remember { LifecycleHistoryObservingStateImpl() }
    // Keyed on the owner, so a new owner moves the same recorder, with its history, to the new
    // lifecycle.
    DisposableEffect(lifecycleOwner) {
        val lifecycle = lifecycleOwner.lifecycle
        lifecycle.addObserver(observer)
        onDispose {
            lifecycle.removeObserver(observer)
        }
    }
    return observer
}
