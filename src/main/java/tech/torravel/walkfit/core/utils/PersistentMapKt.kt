package tech.torravel.walkfit.core.utils

import kotlinx.collections.immutable.PersistentList

/** Maps each item, keeping the order, into a persistent list, as [mapToPersistentList]. */
inline fun <T, R> Iterable<T>.mapPersistent(transform: (T) -> R): PersistentList<R> = mapToPersistentList(transform)
