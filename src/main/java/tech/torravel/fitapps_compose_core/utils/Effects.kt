package tech.torravel.fitapps_compose_core.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

/**
 * Runs [effect] once after the composition that first sees [key], and again whenever [key]
 * changes; unlike LaunchedEffect the block is plain code, run on the main thread.
 */
@Composable
@NonRestartableComposable
fun SideKeyEffect(key: Any? = Unit, effect: () -> Unit) {
    DisposableEffect(key) {
        effect()
        onDispose { }
    }
}

/** [SideKeyEffect] keyed on two values: runs when either changes. */
@Composable
@NonRestartableComposable
fun SideKeyEffect(key1: Any?, key2: Any?, effect: () -> Unit) {
    DisposableEffect(key1, key2) {
        effect()
        onDispose { }
    }
}

@Composable
@NonRestartableComposable
fun sideKeyEffect(key: Any? = Unit, effect: () -> Unit) = SideKeyEffect(key, effect)

/** Calls [onEvent] with every lifecycle event of the current LifecycleOwner while composed. */
@Composable
fun LifecycleEffect(onEvent: (Lifecycle.Event) -> Unit) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val currentOnEvent = rememberUpdatedState(onEvent)
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event -> currentOnEvent.value(event) }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
}

/** Whether the soft keyboard is shown over a resumed screen. */
sealed class Keyboard {
    object Opened : Keyboard()
    object Closed : Keyboard()

    val isOpened: Boolean get() = this == Opened
}

/**
 * Like LaunchedEffect keyed on [key1], but skips the first composition: [block] runs only when
 * the key changes afterwards.
 */
@Composable
fun LaunchedEffectOnChange(key1: Any?, block: suspend CoroutineScope.() -> Unit) {
    val isFirstRun = remember { booleanArrayOf(true) }
    LaunchedEffect(key1) {
        if (isFirstRun[0]) {
            isFirstRun[0] = false
        } else {
            block()
        }
    }
}

/** [LaunchedEffectOnChange] keyed on two values. */
@Composable
fun LaunchedEffectOnDoubleChange(key1: Any?, key2: Any?, block: suspend CoroutineScope.() -> Unit) {
    val isFirstRun = remember { booleanArrayOf(true) }
    LaunchedEffect(key1, key2) {
        if (isFirstRun[0]) {
            isFirstRun[0] = false
        } else {
            block()
        }
    }
}
