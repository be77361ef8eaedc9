/*
 * Computes when a weekly notification should next fire: it fires at one stored time of day on the
 * selected weekdays. It also merges partial edits into the stored settings. getTimeMillis picks
 * the target weekday and adds the day offset to today's date at the stored time.
 */
package tech.torravel.fitapps_notification.strategy.management_support

import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId

import kotlinx.coroutines.sync.withLock

import tech.torravel.fitapps_notification.data.NotificationPreferences
import tech.torravel.fitapps_notification.data.NotificationStrategyInfo

abstract class DayTimeNotificationStrategy(prefs: NotificationPreferences) : ManageNotificationStrategy<NotificationStrategyInfo.DayTime>(prefs) {
    final override suspend fun getTimeMillis(): Long {
        val info = getInfoOrDefault()
        val time = info.time
        val initial = LocalDateTime.now().plusSeconds(1)
        val dateTime = LocalDate.now().atTime(time)
        // True when today's slot has already passed or is less than a second away, so today itself
        // is skipped.
        val atThisDay = dateTime.isBefore(initial)
        // Takes the first listed day later this week, or today if its slot is still ahead;
        // otherwise it wraps to the first listed day, and an empty list yields -1.
        val dayOfWeek = info.days.toList()
            .firstOrNull {
                if (atThisDay) it > initial.dayOfWeek else it >= initial.dayOfWeek
            } ?: info.days.toList().firstOrNull() ?: return -1L
        // Days to add, wrapping into the next week when the chosen day is already behind
        val days = if(dayOfWeek <= initial.dayOfWeek && (dayOfWeek != initial.dayOfWeek || atThisDay)) {
            DayOfWeek.SUNDAY.value - initial.dayOfWeek.value + dayOfWeek.value
        } else {
            dayOfWeek.value - initial.dayOfWeek.value
        }

        return dateTime.plusDays(days.toLong())
            .let { it.toInstant(ZoneId.systemDefault().rules.getOffset(it)) }
            .toEpochMilli()
    }

    suspend fun updateInfo(
        enabled: Boolean? = null,
        time: LocalTime? = null,
        days: List<DayOfWeek>? = null
    ) {
        // Holding the mutex keeps the read-merge-write from interleaving with other updates; null
        // arguments keep the stored values.
        mutex.withLock {
            val initialInfo = getInfoOrDefault()
            val info = NotificationStrategyInfo.DayTime(
                enabled ?: initialInfo.enabled,
                time ?: initialInfo.time,
                days ?: initialInfo.days
            )
            setInfo(info)
        }
    }
}
