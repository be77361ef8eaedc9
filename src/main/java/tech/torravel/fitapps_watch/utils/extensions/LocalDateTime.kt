/*
 * Formats the time of day of a LocalDateTime as zero-padded parts joined in hour, minute, second
 * order, with a helper that pads each part to two digits.
 */
package tech.torravel.fitapps_watch.utils.extensions

import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.toJavaLocalDateTime

/**
 * Joins zero-padded time parts with ":"; bit 0 of [flags] selects the hour,
 * bit 1 the minute and bit 2 the second.
 */
internal fun LocalDateTime.formatTime(flags: Int): String {
  val h = (flags and 0b001) != 0
  val m = (flags and 0b010) != 0
  val s = (flags and 0b100) != 0
  // A flags value of 0 fails here with IllegalArgumentException; for example, flags 0b011 at
  // 9:05:30 gives "09:05".
  require(h || m || s) { "At least one argument should be true" }

  val valueList = ArrayList<String>()
  val time = toJavaLocalDateTime()
  if (h) valueList.add(time.hour.padTwoDigits())
  if (m) valueList.add(time.minute.padTwoDigits())
  if (s) valueList.add(time.second.padTwoDigits())
  return valueList.joinToString(":")
}

private fun Int.padTwoDigits(): String {
  return if (this < 10) "0$this" else "$this"
}
