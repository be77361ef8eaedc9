package tech.torravel.walkfit.core.extensions

import java.time.LocalDateTime

/** The date-time formatted with [pattern], as [format]. */
fun LocalDateTime.format2(pattern: String): String = format(pattern)
