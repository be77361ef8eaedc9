package tech.torravel.walkfit.core.extensions

import java.time.LocalDate

/** True when this date is [other] or later, as [isOnOrAfter]. */
fun LocalDate.isAfterOrEqual(other: LocalDate): Boolean = isOnOrAfter(other)

/** True when this date is [other] or earlier, as [isOnOrBefore]. */
fun LocalDate.isBeforeOrEqual(other: LocalDate): Boolean = isOnOrBefore(other)
