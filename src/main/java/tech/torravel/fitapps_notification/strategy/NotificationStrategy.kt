/*
 * Defines what each kind of notification must provide: its identity (tag, notification id and
 * channel), checks on whether it may show, its title, text and optional actions, the intent it
 * fires, and how its alarm is set. By default a strategy is inexact, is rescheduled, is
 * schedulable and opens an activity. The two subclasses make scheduleAlarm final, one for a single
 * instant and one for a daily window.
 */
package tech.torravel.fitapps_notification.strategy

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import tech.torravel.fitapps_notification.data.NotificationAction
import tech.torravel.fitapps_notification.data.NotificationChannelData
import tech.torravel.fitapps_notification.data.PendingIntentType
import tech.torravel.fitapps_notification.data.ScheduleInfo

abstract class NotificationStrategy {

    /**
     * These flags are getters and are evaluated on each read, so overrides can compute them on
     * every call.
     */
    open val isExact: Boolean get() = false
    open val shouldReschedule: Boolean get() = true
    open val isSchedulable: Boolean get() = true
    /**
     * Unlike the flags above, this is a stored property that is initialised once when the object
     * is created.
     */
    open val pendingIntentType: PendingIntentType = PendingIntentType.Activity

    abstract val tag: String
    abstract val notificationId: Int
    abstract val channelData: NotificationChannelData

    /**
     * Hook for an intent this strategy receives; it does nothing by default.
     */
    open suspend fun onIntentReceived(intent: Intent) = Unit

    open suspend fun isEnabled(): Boolean = true

    /**
     * Asked before the notification is posted; subclasses add their own conditions to this one.
     */
    open suspend fun canShowNotification(): Boolean = isEnabled()

    /**
     * The title.
     */
    abstract suspend fun prepare(context: Context): String?

    /**
     * The text.
     */
    abstract suspend fun createNotification(context: Context): String?

    /**
     * Buttons of the notification, none by default.
     */
    open suspend fun getActions(context: Context): List<NotificationAction>? = null

    /**
     * Returns null when nothing was scheduled; both subclasses do this when they have no trigger
     * time.
     */
    abstract suspend fun scheduleAlarm(
        alarmManager: AlarmManager,
        pendingIntent: PendingIntent,
    ): ScheduleInfo?

    abstract fun createIntent(context: Context): Intent

    /**
     * This empty companion lets extension functions be declared on NotificationStrategy.Companion.
     */
    companion object
}
