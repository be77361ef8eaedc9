/*
 * Formats a time as zero-padded 24-hour HH:mm and shows the final minute of the day as 24:00.
 */
package tech.torravel.walkfit.features.history.statistics.utils

import java.time.LocalTime

fun LocalTime.formatTime(): String {
    var hours = this.hour
    var minutes = this.minute

    // The last minute of the day is shown as the end of the day
    val max = LocalTime.MAX
    // Seconds are ignored, so 23:59:30 also becomes 24:00.
    if (hours == max.hour && minutes == max.minute) {
        hours = 24
        minutes = 0
    }

    return String.format("%02d:%02d", hours, minutes)
}
