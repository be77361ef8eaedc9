package tech.torravel.walkfit.core.utils

/** A lazy value made on first read, as [lazyNone]. */
fun <T> createLazy(initializer: () -> T): Lazy<T> = lazyNone(initializer)

/** A lazy value made on first read (for `by`), as [lazyNone]. */
fun <T> lazyDelegate(initializer: () -> T): Lazy<T> = lazyNone(initializer)
