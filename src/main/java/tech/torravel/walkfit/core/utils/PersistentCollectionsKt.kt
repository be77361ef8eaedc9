package tech.torravel.walkfit.core.utils

import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.toPersistentList

/** Maps each item, keeping the order, into a persistent list. */
inline fun <T, R> Iterable<T>.mapToPersistentList(transform: (T) -> R): PersistentList<R> =
    map(transform).toPersistentList()
