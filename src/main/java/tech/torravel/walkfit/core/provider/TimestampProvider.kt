/*
 * Defines a millisecond clock and derives an Instant view from it.
 */
package tech.torravel.walkfit.core.provider

import kotlinx.datetime.Instant

interface TimestampProvider {

    fun get(): Long

    fun getCurrentInstant(): Instant {
        return Instant.fromEpochMilliseconds(get())
    }
}
