/*
 * Converts an Instant to its calendar date in the system default time zone.
 */
package tech.torravel.walkfit.core.extensions

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId

fun Instant.toLocalDateInSystemZone(): LocalDate {
    return atZone(ZoneId.systemDefault()).toLocalDate()
}
