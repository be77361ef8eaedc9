/*
 * Month index and pattern formatting for LocalDateTime, plus a shared microsecond-precision
 * formatter.
 */
package tech.torravel.walkfit.core.extensions

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

fun LocalDateTime.toMonthIndex(): Int = this.toLocalDate().toMonthIndex()

fun LocalDateTime.format(pattern: String): String {
    // Builds a new formatter on each call; an invalid pattern throws.
    return this.format(DateTimeFormatter.ofPattern(pattern))
}

val DATE_TIME_FORMATTER: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSSSSS")

private const val ZERO = 0
