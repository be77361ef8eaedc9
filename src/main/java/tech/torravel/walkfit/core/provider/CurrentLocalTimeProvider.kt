/*
 * Emits the wall-clock time once per interval, aligned to interval boundaries of the day. The
 * ticking loop runs only while at least one activity is started, and it runs on the default
 * dispatcher.
 */
package tech.torravel.walkfit.core.provider

import java.time.LocalTime

import kotlin.time.Duration
import kotlin.time.Duration.Companion.nanoseconds

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

import tech.torravel.fitapps_core_android.utils.ActiveActivityObserver

internal object CurrentLocalTimeProvider {

    fun getCurrentTime(interval: Duration): Flow<LocalTime> {
        val intervalNanos = interval.inWholeNanoseconds
        val flow = channelFlow {
            while (isActive) {
                val localTime = LocalTime.now()
                send(localTime)
                // Wait until the next boundary of the interval
                val nanosOfSecond = localTime.toNanoOfDay() % intervalNanos
                val delay = interval - nanosOfSecond.nanoseconds
                delay(delay)
            }
        }
        // Without distinctUntilChanged, a change from one to two started activities would restart
        // the loop. flatMapLatest cancels the running loop when the count reaches zero, and starts
        // a new one when an activity starts again.
        return ActiveActivityObserver.startedCountFlow
            .map { startedCount -> startedCount > 0 }
            .distinctUntilChanged()
            .flatMapLatest { isActive -> if (isActive) flow else emptyFlow() }
            .flowOn(Dispatchers.Default)
    }
}
