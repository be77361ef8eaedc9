/*
 * Builds a string range from yesterday's ISO date to today's, using the system clock.
 */
package tech.torravel.fitapps_data_manager.utils

import java.time.LocalDate
import kotlin.ranges.ClosedRange

fun yesterdayToTodayRange(): ClosedRange<String> {
    val today = LocalDate.now()
    val yesterday = today.minusDays(1)
    return yesterday.toString()..today.toString()
}
