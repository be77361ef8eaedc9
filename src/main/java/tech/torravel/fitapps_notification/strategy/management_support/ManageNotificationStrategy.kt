/*
 * Stores one settings object per strategy in shared preferences under its tag and schedules alarms
 * from it. getInfoOrDefault parses the saved text into the class of getDefaultInfo's result, and
 * falls back to that default when the entry is missing, malformed or incomplete; setInfo writes it
 * back in the same form. scheduleAlarm takes the time from getTimeMillis, does nothing when that
 * is -1, and otherwise picks one of four AlarmManager calls.
 */
package tech.torravel.fitapps_notification.strategy.management_support

import android.app.AlarmManager
import android.app.PendingIntent
import android.os.Build
import android.util.Log
import com.google.gson.JsonSyntaxException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import tech.torravel.fitapps_notification.data.NotificationPreferences
import tech.torravel.fitapps_notification.data.NotificationStrategyInfo
import tech.torravel.fitapps_notification.data.ScheduleInfo
import tech.torravel.fitapps_notification.data.infoSerializer
import tech.torravel.fitapps_notification.strategy.NotificationStrategy

abstract class ManageNotificationStrategy<T : NotificationStrategyInfo>(
    val prefs: NotificationPreferences
) : NotificationStrategy() {
    // Class used to deserialize the stored strategy info
    val infoClass: Class<*> by lazy { getDefaultInfo()::class.java }

    val mutex = Mutex()

    val exactAlarmsEnabled = true

    abstract suspend fun getTimeMillis(): Long

    abstract fun getDefaultInfo(): T

    suspend fun getInfoOrDefault(): T {
        return withContext(Dispatchers.IO) {
            // A missing key makes the whole block yield null, which the elvis after withContext
            // turns into the default.
            val savedValue = prefs.sharedPreferences.getString(tag, null) ?: return@withContext null
            val deserializedInfo = try {
                infoSerializer.deserialize(infoClass, savedValue) as T?
            } catch (exception: JsonSyntaxException) {
                Log.e("NotificationPreferences", "Cannot deserialize strategy info", exception)
                null
            } ?: return@withContext null
            // Entries saved with a required field null count as absent, e.g. a stored Interval
            // without startTime falls back to the default.
            when (deserializedInfo) {
                is NotificationStrategyInfo.Time -> {
                    deserializedInfo.time ?: return@withContext null
                }
                is NotificationStrategyInfo.DayTime -> {
                    deserializedInfo.days ?: return@withContext null
                    deserializedInfo.time ?: return@withContext null
                }
                is NotificationStrategyInfo.Interval -> {
                    deserializedInfo.startTime ?: return@withContext null
                    deserializedInfo.interval ?: return@withContext null
                }
                is NotificationStrategyInfo.Basic -> {}
            }
            deserializedInfo
        } ?: getDefaultInfo()
    }

    suspend fun setInfo(info: T) {
        withContext(Dispatchers.IO) {
            val serializedInfo = infoSerializer.serialize(info, infoClass)
            prefs.sharedPreferences.edit().putString(tag, serializedInfo).apply()
        }
    }

    override suspend fun canShowNotification(): Boolean {
        return getInfoOrDefault().canShowNotification
    }

    final override suspend fun scheduleAlarm(alarmManager: AlarmManager, pendingIntent: PendingIntent): ScheduleInfo.Exact? {
        val timeMillis = getTimeMillis().takeIf { timeMillis -> timeMillis != -1L } ?: return null
        // canScheduleExactAlarms exists from Android 12 (S); on older versions the check is
        // short-circuited and the exact path is always taken.
        if (exactAlarmsEnabled && (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || alarmManager.canScheduleExactAlarms())) {
            // isExact selects the AllowWhileIdle variants, which may fire while the device is in
            // Doze.
            if (isExact) {
                alarmManager.setExactAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP,
                    timeMillis,
                    pendingIntent
                )
            } else {
                alarmManager.setExact(
                    AlarmManager.RTC_WAKEUP,
                    timeMillis,
                    pendingIntent
                )
            }
        } else {
            if (isExact) {
                alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, timeMillis, pendingIntent)
            } else {
                alarmManager.set(AlarmManager.RTC_WAKEUP, timeMillis, pendingIntent)
            }
        }
        // The result reports the requested time and isExact even when the inexact fallback branch
        // was used.
        return ScheduleInfo.Exact(tag, isExact, timeMillis)
    }
}
