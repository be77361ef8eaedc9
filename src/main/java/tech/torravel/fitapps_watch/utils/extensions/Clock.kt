/*
 * Reads the current instant from the system clock and converts it to local date-time in the
 * device's default time zone.
 */
package tech.torravel.fitapps_watch.utils.extensions

import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

internal fun currentLocalDateTime(): LocalDateTime {
  return Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())
}
