/*
 * Gives time-based strategies their alarm moment, which is the next occurrence of the stored time
 * of day in local time.
 */
package tech.torravel.fitapps_notification.strategy.management_support

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import tech.torravel.fitapps_notification.data.NotificationPreferences
import tech.torravel.fitapps_notification.data.NotificationStrategyInfo

abstract class TimeNotificationStrategy(prefs: NotificationPreferences) : ManageNotificationStrategy<NotificationStrategyInfo.Time>(prefs) {

    final override suspend fun getTimeMillis(): Long {
        val info = getInfoOrDefault() as NotificationStrategyInfo.Time
        val startDateTime = LocalDate.now().atTime(info.time)
        val now = LocalDateTime.now()
        // Times less than a second away roll to tomorrow: with 08:00 stored and now at 08:00:00.5,
        // today's 08:00 is before 08:00:01.5, so the result is 08:00 the next day.
        val finalDateTime = if (startDateTime.isBefore(now.plusSeconds(1))) {
            startDateTime.plusDays(1)
        } else {
            startDateTime
        }
        return finalDateTime
            .toInstant(ZoneId.systemDefault().rules.getOffset(finalDateTime))
            .toEpochMilli()
    }
}
