/*
 * Formats durations as clock-style text: minutes and seconds below one hour, with hours added from
 * one hour on.
 */
package tech.torravel.walkfit.core.utils

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.DurationUnit

import tech.torravel.walkfit.core.extensions.roundUpToSeconds

internal object DurationUtils {

    fun formatDuration(duration: Duration, roundUp: Boolean): String {
        val timeValue = if (roundUp) duration.roundUpToSeconds() else duration

        // toLong truncates toward zero, so 59:59.9 still counts as under an hour and uses the
        // shorter mm:ss form.
        val format = if (timeValue.toLong(DurationUnit.HOURS) < 1) "mm:ss" else "HH:mm:ss"

        val dateFormat = SimpleDateFormat(format, Locale.getDefault())
        // Formatting in UTC stops the local offset from being added to the duration. Without it, a
        // zone at UTC+2 would show one minute as 02:01:00.
        dateFormat.timeZone = TimeZone.getTimeZone("UTC")
        return dateFormat.format(timeValue.inWholeMilliseconds)
    }

    /** A timer text (mm:ss, or HH:mm:ss from one hour) of [millis] milliseconds, as [formatDuration]. */
    fun formatSecondsToTimer(millis: Long): String = formatDuration(millis.milliseconds, false)

    /** As [formatDuration], not rounded up. */
    fun formatShortDuration(duration: Duration): String = formatDuration(duration, false)
}
