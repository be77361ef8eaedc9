package tech.torravel.walkfit.features.statistics.utils

import java.time.LocalTime

internal fun LocalTime.formatTime(): String {
    var h = hour
    var m = minute
    // The end of the day is shown as 24:00
    if (h == LocalTime.MAX.hour && m == LocalTime.MAX.minute) {
        // Seconds are ignored, so any time from 23:59:00 on shows as 24:00.
        h = 24
        m = 0
    }
    return "%02d:%02d".format(h, m)
}
