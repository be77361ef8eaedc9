package tech.torravel.fitapps_notification.strategy

import android.app.AlarmManager
import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import tech.torravel.fitapps_notification.data.NotificationChannelData
import tech.torravel.fitapps_notification.data.PendingIntentType
import tech.torravel.fitapps_notification.data.ScheduleInfo

/**
 * A single kind of notification: subclasses supply its id, channel, intent, content and alarm
 * scheduling.
 */
abstract class NotificationStrategy {

    /**
     * By default, alarms may be delivered late in exchange for battery savings.
     */
    open val isExact: Boolean get() = false
    open val shouldReschedule: Boolean get() = true
    open val pendingIntentType: PendingIntentType = PendingIntentType.Activity

    abstract val tag: String
    abstract val notificationId: Int
    abstract val channelData: NotificationChannelData

    open suspend fun onIntentReceived(intent: Intent) = Unit

    open suspend fun isEnabled(): Boolean = true

    abstract suspend fun prepare(context: Context): Any?

    abstract suspend fun createNotification(context: Context): Notification?

    abstract suspend fun scheduleAlarm(
        alarmManager: AlarmManager,
        pendingIntent: PendingIntent,
    ): ScheduleInfo?

    abstract fun createIntent(context: Context): Intent

    /**
     * Empty companion object so extension members can be called as NotificationStrategy.xxx.
     */
    companion object
}
