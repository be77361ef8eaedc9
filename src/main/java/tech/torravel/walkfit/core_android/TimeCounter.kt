/*
 * Time is measured in open intervals of SystemClock.elapsedRealtime. Each event (start, stop,
 * binding, lifecycle resume or pause) calls update, which closes any open interval into elapsed
 * and opens a new one if counting should go on. The condition is read only inside update, so a
 * change in it alone neither starts nor stops counting until the next event.
 */
package tech.torravel.walkfit.core_android

import android.os.SystemClock
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Counts time while it is started, its bound lifecycle is resumed and the bound condition holds.
 * [elapsedTime] holds the time counted so far, updated whenever counting pauses.
 */
class TimeCounter {

    private val elapsed = MutableStateFlow(Duration.ZERO)
    val elapsedTime: StateFlow<Duration> = elapsed.asStateFlow()

    private var isStarted = false
    /**
     * True by default, so without a bound lifecycle, start alone begins counting.
     */
    private var isResumed = true
    private var condition: (() -> Boolean)? = null
    private var countingSince: Long? = null

    fun start() {
        isStarted = true
        update()
    }

    fun stop() {
        isStarted = false
        update()
    }

    /**
     * Adds at once, whether or not counting is running; the open interval is not affected.
     */
    fun addElapsed(duration: Duration) {
        elapsed.value += duration
    }

    /** Counts only while [lifecycle] is resumed and [condition] (when given) holds. */
    fun bindLifecycle(lifecycle: Lifecycle, condition: (() -> Boolean)?) {
        this.condition = condition
        isResumed = lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                isResumed = true
                update()
            }

            override fun onPause(owner: LifecycleOwner) {
                isResumed = false
                update()
            }
        })
        update()
    }

    private fun update() {
        // With no condition, null != false holds, so only the started and resumed flags decide.
        val shouldCount = isStarted && isResumed && condition?.invoke() != false
        val since = countingSince
        if (since != null) {
            // Example: counting since 1000 ms and updated at 4000 ms adds 3 seconds.
            elapsed.value += (SystemClock.elapsedRealtime() - since).milliseconds
            countingSince = null
        }
        if (shouldCount) countingSince = SystemClock.elapsedRealtime()
    }

    companion object {
        fun create() = TimeCounter()
    }
}
