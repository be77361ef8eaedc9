/*
 * Holds a single nullable value that can be reassigned in place.
 */
package tech.torravel.walkfit.core.utils

data class MutableWrapper<T>(var value: T? = null)
