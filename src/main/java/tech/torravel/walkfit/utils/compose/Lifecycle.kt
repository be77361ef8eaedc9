/*
 * Runs a callback on each lifecycle event of the composition's LifecycleOwner. The observer reads
 * the callback state on every event, so each event uses the latest callback passed in.
 */
package tech.torravel.walkfit.utils.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner

@Composable
fun OnLifecycleEvent(onEvent: (owner: LifecycleOwner, event: Lifecycle.Event) -> Unit) {
    val callback = rememberUpdatedState(onEvent)
    val lifecycleOwner = LocalLifecycleOwner.current
    DisposableEffect(lifecycleOwner) {
        val lifecycle = lifecycleOwner.lifecycle
        // getValue() runs on every event rather than once here, so each event uses whatever
        // callback the state holds at that moment.
        val observer = LifecycleEventObserver { source, event -> callback.value.invoke(source, event) }
        lifecycle.addObserver(observer)
        onDispose { lifecycle.removeObserver(observer) }
    }
}
