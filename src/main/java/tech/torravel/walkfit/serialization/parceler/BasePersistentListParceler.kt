/*
 * Declares an abstract Parceler for PersistentList that keeps an element KClass, with no read or
 * write logic of its own.
 */
package tech.torravel.walkfit.serialization.parceler

import kotlinx.collections.immutable.PersistentList
import kotlinx.parcelize.Parceler
import kotlin.reflect.KClass

abstract class BasePersistentListParceler<T>(
    val clazz: KClass<*>
) : Parceler<PersistentList<T>>
