package tech.torravel.walkfit.core.extensions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

// Emits each value while it is younger than expireAfter and emits null once it gets too old.
internal fun <T : Any> Flow<T?>.expire(
    expireAfter: Duration,
    valueTimestamp: (T) -> Long,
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
    var done = false

    launch {
        while (isActive && !(done && pending == null)) {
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
            send(it)
            pending = null
        } else {
            pending = it
        }
    }
    done = true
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

/** The first value the flow emits. */
internal suspend fun <T> Flow<T>.firstValue(): T = first()

/** The first value [flow] emits. */
@JvmName("firstValueOf")
internal suspend fun <T> firstValue(flow: Flow<T>): T = flow.first()

/** Waits for the first value that is not null. */
internal suspend fun <T : Any> Flow<T?>.awaitValue(): T = firstNotNull()

/** Waits for the first value that is not null. */
internal suspend fun <T : Any> Flow<T?>.awaitFirst(): T = firstNotNull()

/** Maps each value that is not null; null stays null. */
internal fun <T : Any, R> Flow<T?>.mapOrNull(transform: (T) -> R?): Flow<R?> = map { it?.let(transform) }

/**
 * A state flow that holds [transform] of this one's value, or null while it is null. It is
 * computed on reading, so it needs no scope of its own.
 */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
internal fun <T : Any, R> StateFlow<T?>.mapOrNull(transform: (T) -> R?): StateFlow<R?> {
    val source = this
    return object : StateFlow<R?> {
        override val value: R?
            get() = source.value?.let(transform)

        override val replayCache: List<R?>
            get() = listOf(value)

        override suspend fun collect(collector: FlowCollector<R?>): Nothing {
            source.map { it?.let(transform) }.distinctUntilChanged().collect(collector)
            awaitCancellation()
        }
    }
}

/** Collects the flow in [scope], running [action] for each value, until the returned job ends. */
internal fun <T> Flow<T>.launchAndCollect(scope: CoroutineScope, action: suspend (T) -> Unit): Job =
    scope.launch { collect { action(it) } }
