package tech.torravel.fitapps_compose_core.utils

import android.os.SystemClock
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState

/** Taps closer than this to the last accepted one are dropped. */
const val DEBOUNCE_INTERVAL_MS = 500L

/**
 * Passes a call on only when [intervalMs] have gone by since the last call it passed on, so a
 * double tap does not open a screen twice.
 */
class Debouncer(private val intervalMs: Long = DEBOUNCE_INTERVAL_MS) {
    private var lastTime = 0L

    fun tryRun(block: () -> Unit) {
        val now = SystemClock.elapsedRealtime()
        if (lastTime == 0L || now - lastTime >= intervalMs) {
            lastTime = now
            block()
        }
    }
}

/** A debounced copy of [action] without remembering (for use outside composition). */
fun (() -> Unit).withDebounceAction(intervalMs: Long = DEBOUNCE_INTERVAL_MS): () -> Unit {
    val debouncer = Debouncer(intervalMs)
    return { debouncer.tryRun(this) }
}

/**
 * Remembers a debounced copy of [action]; the latest [action] is called, so the debounce time
 * survives recomposition.
 */
@Composable
fun debounceAction(action: () -> Unit): () -> Unit {
    val current = rememberUpdatedState(action)
    return remember { val debouncer = Debouncer(); { debouncer.tryRun { current.value() } } }
}

@Composable
fun <T> debounceAction(action: (T) -> Unit): (T) -> Unit {
    val current = rememberUpdatedState(action)
    return remember { val debouncer = Debouncer(); { value: T -> debouncer.tryRun { current.value(value) } } }
}

@Composable
fun rememberDebounceAction(action: () -> Unit): () -> Unit = debounceAction(action)

@Composable
fun <T> rememberDebounceAction(action: (T) -> Unit): (T) -> Unit = debounceAction(action)

@Composable
fun rememberDebouncedAction(action: () -> Unit): () -> Unit = debounceAction(action)

@Composable
fun <T> rememberDebouncedAction(action: (T) -> Unit): (T) -> Unit = debounceAction(action)

@Composable
@JvmName("rememberDebouncedActionOf")
fun (() -> Unit).rememberDebouncedAction(): () -> Unit = debounceAction(this)

@Composable
fun rememberDebouncedActionWithKey(action: () -> Unit): () -> Unit = debounceAction(action)

@Composable
fun rememberDebounced(action: () -> Unit): () -> Unit = debounceAction(action)

@Composable
fun <T> ((T) -> Unit).rememberDebounced(): (T) -> Unit = debounceAction(this)

@Composable
fun DebounceAction(action: () -> Unit): () -> Unit = debounceAction(action)

@Composable
@JvmName("debounceOf")
fun (() -> Unit).debounce(): () -> Unit = debounceAction(this)

@Composable
fun <T> ((T) -> Unit).debounce(): (T) -> Unit = debounceAction(this)

@Composable
fun debounce(action: () -> Unit): () -> Unit = debounceAction(action)

@Composable
fun (() -> Unit).debounced(): () -> Unit = debounceAction(this)

@Composable
fun <T> ((T) -> Unit).debounced(): (T) -> Unit = debounceAction(this)
