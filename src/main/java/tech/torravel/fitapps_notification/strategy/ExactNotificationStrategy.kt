/*
 * Schedules a strategy's alarm for a single instant that subclasses supply through getTriggerTime,
 * and reports what was scheduled. The AlarmManager call is chosen by whether exact alarms are
 * permitted and by isExact.
 */
package tech.torravel.fitapps_notification.strategy

import android.app.AlarmManager
import android.app.PendingIntent
import android.os.Build
import tech.torravel.fitapps_notification.data.ScheduleInfo

abstract class ExactNotificationStrategy : NotificationStrategy() {
    final override suspend fun scheduleAlarm(
        alarmManager: AlarmManager,
        pendingIntent: PendingIntent,
    ): ScheduleInfo? {
        // A trigger time of zero or below means nothing is scheduled, and null is returned.
        val triggerTime = getTriggerTime().takeIf { it > 0L } ?: return null
        // From API 31 (S), exact alarms can be refused; in that case the inexact set calls are
        // used, and isExact only decides whether the alarm may fire while idle.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !alarmManager.canScheduleExactAlarms()) {
            if (isExact) {
                alarmManager.setAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP,
                    triggerTime,
                    pendingIntent
                )
            } else {
                alarmManager.set(AlarmManager.RTC_WAKEUP, triggerTime, pendingIntent)
            }
        } else {
            if (isExact) {
                alarmManager.setExactAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP,
                    triggerTime,
                    pendingIntent
                )
            } else {
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, triggerTime, pendingIntent)
            }
        }
        // The result records the requested isExact even when the inexact path was taken.
        return ScheduleInfo.Exact(tag, isExact, triggerTime)
    }

    /**
     * Milliseconds since the epoch in wall-clock (RTC) time.
     */
    abstract suspend fun getTriggerTime(): Long
}
