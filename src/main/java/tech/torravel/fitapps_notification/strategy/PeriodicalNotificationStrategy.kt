/*
 * Schedules an alarm inside a daily window, from startTime to endTime on the day that
 * getTriggerTime chooses; a window that crosses midnight ends on the next day. getPeriodMillis
 * turns the day and the two times into epoch milliseconds in the device's default zone.
 * scheduleAlarm then either picks one random instant in that span or passes the whole span to
 * setWindow.
 */
package tech.torravel.fitapps_notification.strategy

import android.app.AlarmManager
import android.app.PendingIntent
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import kotlin.random.Random
import kotlin.ranges.LongRange
import tech.torravel.fitapps_notification.data.PeriodMillis
import tech.torravel.fitapps_notification.data.ScheduleInfo

abstract class PeriodicalNotificationStrategy : NotificationStrategy() {
    abstract val startTime: LocalTime
    abstract val endTime: LocalTime

    final override suspend fun scheduleAlarm(
        alarmManager: AlarmManager,
        pendingIntent: PendingIntent,
    ): ScheduleInfo? {
        val timeMills = getPeriodMillis() ?: return null
        return if (isExact) {
            // LongRange includes both ends, so any millisecond from start to end can be drawn.
            val trigger = LongRange(timeMills.start, timeMills.end).random(Random)
            alarmManager.setAndAllowWhileIdle(
                AlarmManager.RTC_WAKEUP,
                trigger,
                pendingIntent
            )
            ScheduleInfo.Exact(tag, isExact, trigger)
        } else {
            // setWindow takes the window length, not its end
            alarmManager.setWindow(
                AlarmManager.RTC_WAKEUP,
                timeMills.start,
                timeMills.end - timeMills.start,
                pendingIntent
            )
            // Range keeps both ends so the whole window can be reported.
            ScheduleInfo.Range(tag, isExact, timeMills.start, timeMills.end)
        }
    }

    suspend fun getPeriodMillis(): PeriodMillis? {
        // A null day means there is nothing to schedule, so scheduleAlarm sets no alarm and
        // returns null.
        val day = getTriggerTime() ?: return null
        val startDateTime = LocalDateTime.of(day, startTime)
        // For example, a start of 22:00 and an end of 02:00 on day D give a window from 22:00 on D
        // to 02:00 on D+1; equal times give an empty span.
        val endDateTime = if (startTime > endTime) {
            LocalDateTime.of(day.plusDays(1L), endTime)
        } else {
            LocalDateTime.of(day, endTime)
        }

        // Each end uses the offset in force at its own local time, so a window that spans a
        // daylight-saving change still maps to the right instants.
        val start = startDateTime.toInstant(ZoneId.systemDefault().rules.getOffset(startDateTime)).toEpochMilli()
        val end = endDateTime.toInstant(ZoneId.systemDefault().rules.getOffset(endDateTime)).toEpochMilli()
        return PeriodMillis(start, end)
    }

    abstract suspend fun getTriggerTime(): LocalDate?
}
