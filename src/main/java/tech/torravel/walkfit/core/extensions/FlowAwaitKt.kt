package tech.torravel.walkfit.core.extensions

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/** Suspends until the flow holds a value that is not null, and returns it, as [firstNotNull]. */
suspend fun <T : Any> Flow<T?>.awaitNotNull(): T = firstNotNull()

/** The user's units, once the flow holds them, as [firstNotNull]. */
suspend fun <T : Any> Flow<T?>.awaitUnits(): T = firstNotNull()

/** The flow's first value that is not null, as [firstNotNull]. */
suspend fun <T : Any> Flow<T?>.getValue(): T = firstNotNull()

/** The flow's first value that is not null, as [firstNotNull]. */
suspend fun <T : Any> Flow<T?>.toValue(): T = firstNotNull()

/** The flow's first value, as [firstValue]. */
suspend fun <T> Flow<T>.sampleFirst(): T = first()
