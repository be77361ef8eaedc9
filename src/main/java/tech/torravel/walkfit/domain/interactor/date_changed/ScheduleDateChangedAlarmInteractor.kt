/*
 * Arms a one-shot broadcast to AlarmReceiver with action "action_date_changed", set for a random
 * second within the first minute of the day after the provider's current date. The intent and
 * request code are fixed and FLAG_UPDATE_CURRENT is used, so each call yields the same
 * PendingIntent and the new alarm replaces any earlier one rather than adding another.
 */
package tech.torravel.walkfit.domain.interactor.date_changed

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import dagger.hilt.android.qualifiers.ApplicationContext
import java.time.ZoneId
import javax.inject.Inject
import tech.torravel.walkfit.core.provider.CurrentLocalDateProvider
import tech.torravel.walkfit.receivers.AlarmReceiver

class ScheduleDateChangedAlarmInteractor @Inject constructor(
    @ApplicationContext private val context: Context,
    private val currentLocalDateProvider: CurrentLocalDateProvider
) {
    fun scheduleAlarm() {
        // If the provider's date is day D, the trigger falls between 00:00:00 and 00:00:59 of D+1
        // in the device's default time zone.
        val localDateTime = currentLocalDateProvider.get().plusDays(1)
            .atTime(0, 0, (0..59).random())

        val triggerTime = localDateTime
            .atZone(ZoneId.systemDefault())
            .toInstant()
            .toEpochMilli()

        val intent = Intent(context, AlarmReceiver::class.java).apply {
            action = "action_date_changed"
        }
        val pendingIntent =
            PendingIntent.getBroadcast(
                context,
                PENDING_INTENT_REQUEST,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // On Android 12 and later without exact-alarm permission the alarm is inexact and may fire
        // late. RTC in both branches does not wake the device, so delivery waits until it is
        // awake.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !alarmManager.canScheduleExactAlarms()) {
            alarmManager.set(
                AlarmManager.RTC,
                triggerTime,
                pendingIntent
            )
        } else {
            alarmManager.setExact(
                AlarmManager.RTC,
                triggerTime,
                pendingIntent
            )
        }
    }

    companion object {
        private const val PENDING_INTENT_REQUEST = 299
    }
}
