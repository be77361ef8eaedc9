/*
 * Computes the next trigger for a notification that repeats every fixed number of seconds inside a
 * daily start-to-end window, which may cross midnight. It anchors the window to real dates and
 * steps from the start by the interval. Once a step lands past the end, it falls back to the next
 * day's start.
 */
package tech.torravel.fitapps_notification.strategy.management_support

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.util.NoSuchElementException

import tech.torravel.fitapps_notification.data.NotificationPreferences
import tech.torravel.fitapps_notification.data.NotificationStrategyInfo

abstract class IntervalNotificationStrategy(prefs: NotificationPreferences) : ManageNotificationStrategy<NotificationStrategyInfo.Interval>(prefs) {
    final override suspend fun getTimeMillis(): Long {
        val info = getInfoOrDefault()
        val startTime = info.startTime
        val endTime = info.endTime
        val interval = info.interval
        val now = LocalTime.now()
        val initial = LocalDate.now()

        val startTimeDateTime: LocalDateTime
        val endTimeDateTime: LocalDateTime
        if (startTime < endTime) {
            startTimeDateTime = initial.atTime(startTime)
            endTimeDateTime = initial.atTime(endTime)
        } else {
            if (now > startTime) {
                startTimeDateTime = initial.atTime(startTime)
                endTimeDateTime = initial.plusDays(1).atTime(endTime)
            } else {
                startTimeDateTime = initial.minusDays(1).atTime(startTime)
                endTimeDateTime = initial.atTime(endTime)
            }
        }
        // The interval is in seconds, and the sequence is unbounded, so the loop stops at the
        // first step later than now.
        val timeSequence = generateSequence(startTimeDateTime) {
            it.plusSeconds(interval)
        }
        for (time in timeSequence) {
            if (time > LocalDateTime.now()) {
                // Example: window 08:00-20:00, interval 3600, now 20:30: the first later step is
                // 21:00, which is past the end, so tomorrow's 08:00 is returned.
                return if (time > endTimeDateTime) {
                    startTimeDateTime.plusDays(1)
                } else {
                    time
                }.let { it.toInstant(ZoneId.systemDefault().rules.getOffset(it)) }.toEpochMilli()
            }
        }
        throw NoSuchElementException("Sequence contains no element matching the predicate.")
    }
}
