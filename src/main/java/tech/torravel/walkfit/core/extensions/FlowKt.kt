@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package tech.torravel.walkfit.core.extensions

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.internal.ChannelFlowTransformLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import tech.torravel.walkfit.data.workout.repository.MultiActionLambda
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

// Emits each value while it is younger than expireAfter and emits null once it gets too old.
internal fun <T : Any> ChannelFlowTransformLatest<*, T?>.expire(
    expireAfter: Duration,
    valueTimestamp: MultiActionLambda<T?, Long>,
): Flow<T?> = channelFlow {
    var job: Job? = null

    collect {
        // Cancels the previous value's expiry timer so its delayed null can't override a newer
        // value.
        job?.cancel()

        if (it != null) {
            val timestamp = valueTimestamp(it)
            val difference = (System.currentTimeMillis() - timestamp).toDuration(DurationUnit.MILLISECONDS)
            if (difference < expireAfter) {
                send(it)
                job = launch {
                    // Waits only for the rest of the value's lifetime. For example, with
                    // expireAfter of 10 s and a value already 3 s old, null follows 7 s later.
                    delay(expireAfter - difference)
                    send(null)
                }
                return@collect
            }
        }

        // Reached for a null input or a value already older than expireAfter.
        send(null)
    }
}

internal suspend fun <T : Any> Flow<T?>.firstNotNull(): T = filterNotNull().first()

// A missing flow is replaced by a flow emitting a single null.
internal fun <T> Flow<T?>?.orEmpty(): Flow<T?> = this ?: flowOf(null)

internal inline fun <T : Any, R : Any> Flow<List<T>>.mapItems(crossinline block: suspend (T) -> R): Flow<List<R>> = map { list ->
    list.map {
        block(it)
    }
}

internal inline fun <T : Any, R : Any> Flow<List<T>>.mapItemsNotNull(crossinline block: suspend (T) -> R?): Flow<List<R>> = map { list ->
    list.mapNotNull {
        block(it)
    }
}

internal fun <T, R> Flow<T>.mapWithIndex(transform: suspend (Int, T) -> R): Flow<R> = flow {
    var index = 0
    collect {
        emit(transform(index, it))
        index++
    }
}

// Values arriving within periodMs of the last emission are held back; a ticker sends the latest held value later.
internal fun <T> Flow<T>.throttle(periodMs: Long): Flow<T> = channelFlow {
    // Starting at zero lets the first value pass at once.
    var lastTime = 0L
    var pending: T? = null

    launch {
        while (isActive) {
            // Polls every 50 ms, so a held value goes out up to about 50 ms after its period ends.
            delay(50L)
            val currentTime = System.currentTimeMillis()
            val value = pending
            if (value != null && currentTime - lastTime >= periodMs) {
                lastTime = currentTime
                send(value)
                // Cleared after sending so the same held value isn't sent twice.
                pending = null
            }
        }
    }

    collect {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastTime >= periodMs) {
            lastTime = currentTime
            emit(it)
        } else {
            pending = it
        }
    }
}

// Runs block once, right after the first value has been emitted downstream.
internal fun <T> Flow<T>.doAfterFirst(block: suspend (T) -> Unit): Flow<T> = flow {
    var called = false
    collect {
        emit(it)
        if (!called) {
            called = true
            block(it)
        }
    }
}
