/*
 * Builds lazy values without locking, so they must be read from one thread only.
 */
package tech.torravel.walkfit.core.utils

fun <T> lazyNone(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)
