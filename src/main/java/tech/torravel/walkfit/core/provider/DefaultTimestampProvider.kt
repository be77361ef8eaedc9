/*
 * Supplies timestamps from the system clock as milliseconds since the Unix epoch.
 */
package tech.torravel.walkfit.core.provider

/**
 * Default implementation of [TimestampProvider].
 */
object DefaultTimestampProvider : TimestampProvider {

    override fun get(): Long {
        return System.currentTimeMillis()
    }
}
