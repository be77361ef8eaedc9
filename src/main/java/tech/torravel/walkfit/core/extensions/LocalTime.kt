/*
 * Extension that is true when this time equals or falls after other.
 */
package tech.torravel.walkfit.core.extensions

import java.time.LocalTime

fun LocalTime.isAtOrAfter(other: LocalTime) = this.isAfter(other) || this == other
