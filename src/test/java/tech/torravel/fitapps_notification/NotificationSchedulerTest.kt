/*
 * Drives NotificationScheduler with a single stub strategy against Robolectric's alarm and
 * notification shadows. The tests check that scheduling sets an alarm whose PendingIntent carries
 * the show action and the strategy tag, and creates the channel. Passing that same intent to
 * onAlarmReceived posts the notification. Other tests cover a zero trigger time, a disabled
 * strategy, background action buttons and a time-of-day strategy. Each scheduler runs on
 * EmptyCoroutineContext, so every call is followed by idling the main looper before anything is
 * read.
 */
package tech.torravel.fitapps_notification

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.walkfit.weightloss.steptracker.pedometer.R
import java.time.Instant
import java.time.LocalTime
import java.time.ZoneId
import kotlin.coroutines.EmptyCoroutineContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tech.torravel.fitapps_notification.data.NotificationAction
import tech.torravel.fitapps_notification.data.NotificationChannelData
import tech.torravel.fitapps_notification.data.NotificationPreferences
import tech.torravel.fitapps_notification.data.NotificationStrategyInfo
import tech.torravel.fitapps_notification.strategy.ExactNotificationStrategy
import tech.torravel.fitapps_notification.strategy.NotificationStrategy
import tech.torravel.fitapps_notification.strategy.management_support.TimeNotificationStrategy
import tech.torravel.fitapps_notification.utils.NotificationsStrategyProvider

@RunWith(RobolectricTestRunner::class)
class NotificationSchedulerTest {

    /**
     * Does nothing on receive. It only serves as the component that the alarm and notification
     * intents target.
     */
    class Receiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) = Unit
    }

    /**
     * A strategy with a fixed trigger time, an on or off switch and optional buttons, so each test
     * controls every input the scheduler asks for.
     */
    private class GoalStrategy(
        private val triggerAt: Long,
        private val enabled: Boolean,
        private val actions: List<NotificationAction>? = null,
    ) : ExactNotificationStrategy() {
        override val tag = "daily_goal"
        /**
         * The tests read the posted notification under id 107 rather than under this 7.
         */
        override val notificationId = 7
        /**
         * The channel id equals the tag, and the first test checks that this channel exists after
         * scheduling.
         */
        override val channelData = NotificationChannelData("daily_goal", R.string.app_name, NotificationManager.IMPORTANCE_DEFAULT)
        override suspend fun isEnabled() = enabled
        override suspend fun getTriggerTime() = triggerAt
        /**
         * The first test expects this text as the notification title and the next one as its body
         * text.
         */
        override suspend fun prepare(context: Context) = "Goal reached"
        override suspend fun createNotification(context: Context) = "10,000 steps today"
        override fun createIntent(context: Context) = Intent(context, Receiver::class.java)
        /**
         * Null by default, which gives a notification without buttons.
         */
        override suspend fun getActions(context: Context) = actions
    }

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val alarmManager = shadowOf(context.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
    /**
     * Kept unshadowed so that channels can be read back through the platform API.
     */
    private val systemNotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    private val notificationManager = shadowOf(systemNotificationManager)

    /**
     * Every scheduler sees only the one strategy passed in and reports to no listener.
     */
    private fun scheduler(strategy: NotificationStrategy) = NotificationScheduler(
        alarmReceiverClazz = Receiver::class,
        context = context,
        notificationsProvider = object : NotificationsStrategyProvider {
            override suspend fun awaitStrategies() = listOf(strategy)
        },
        coroutineContext = EmptyCoroutineContext,
        listener = null,
    )

    /**
     * Rebuilds the intent that a fired alarm carries, with the show action and the tag extra. This
     * lets tests call onAlarmReceived without scheduling first, and matches what the first test
     * reads back from the real alarm.
     */
    private fun alarmIntent(tag: String) = Intent(context, Receiver::class.java)
        .setAction("show_notification")
        .putExtra("notification_type", tag)

    @Test
    fun schedulesTheStrategyAlarmAndShowsItsNotificationWhenTheAlarmFires() {
        // One hour ahead, so the trigger time lies in the future.
        val triggerAt = System.currentTimeMillis() + 3_600_000
        val scheduler = scheduler(GoalStrategy(triggerAt, enabled = true))

        scheduler.scheduleAll()
        shadowOf(Looper.getMainLooper()).idle()

        // getNextScheduledAlarm also removes the alarm from the shadow's queue.
        val alarm = alarmManager.nextScheduledAlarm!!
        assertEquals(triggerAt, alarm.triggerAtTime)
        // The intent this PendingIntent would deliver when the alarm fires.
        val fired = shadowOf(alarm.operation).savedIntent
        assertEquals("show_notification", fired.action)
        assertEquals("daily_goal", fired.getStringExtra("notification_type"))
        assertNotNull(systemNotificationManager.getNotificationChannel("daily_goal"))

        // Stands in for the alarm going off by handing its own intent to the scheduler.
        scheduler.onAlarmReceived(fired)
        shadowOf(Looper.getMainLooper()).idle()

        val shown = notificationManager.getNotification(107)
        assertEquals("Goal reached", shown.extras.getString("android.title"))
        assertEquals("10,000 steps today", shown.extras.getString("android.text"))
    }

    @Test
    fun aZeroTriggerTimeSchedulesNothingAndADisabledStrategyPostsNothing() {
        // A trigger time of 0 must leave the alarm queue empty.
        scheduler(GoalStrategy(triggerAt = 0, enabled = true)).scheduleAll()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(alarmManager.nextScheduledAlarm)

        // The strategy is disabled, so even a well-formed alarm intent must post nothing under
        // 107.
        scheduler(GoalStrategy(triggerAt = 1, enabled = false)).onAlarmReceived(alarmIntent("daily_goal"))
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(notificationManager.getNotification(107))
    }

    @Test
    fun eachBackgroundButtonOfTheNotificationSendsItsOwnActionId() {
        // Two buttons with distinct action ids. The order of the buttons and of their ids must
        // survive into the posted notification.
        val buttons = listOf(
            NotificationAction.Background(0, "Snooze", "snooze"),
            NotificationAction.Background(0, "Done", "done"),
        )
        scheduler(GoalStrategy(triggerAt = 1, enabled = true, actions = buttons)).onAlarmReceived(alarmIntent("daily_goal"))
        shadowOf(Looper.getMainLooper()).idle()

        val shown = notificationManager.getNotification(107)
        // Reads the action_id extra from the intent behind each button's PendingIntent.
        assertEquals(
            listOf("snooze", "done"),
            shown.actions.map { shadowOf(it.actionIntent).savedIntent.getStringExtra("action_id") },
        )
    }

    @Test
    fun aTimeStrategyAlarmsAtItsTimeOfDay() {
        // A real TimeNotificationStrategy backed by NotificationPreferences, defaulting to an
        // enabled 09:00 time.
        val strategy = object : TimeNotificationStrategy(NotificationPreferences(context)) {
            override val tag = "walk_time"
            override val notificationId = 8
            override val channelData = NotificationChannelData("walk_time", R.string.app_name, NotificationManager.IMPORTANCE_DEFAULT)
            override fun getDefaultInfo() = NotificationStrategyInfo.Time(true, LocalTime.of(9, 0))
            override suspend fun prepare(context: Context) = "Time for a walk"
            override suspend fun createNotification(context: Context) = "Your 9:00 walk"
            override fun createIntent(context: Context) = Intent(context, Receiver::class.java)
        }
        scheduler(strategy).scheduleAll()
        // The strategy reads its stored time off the main thread
        val end = System.currentTimeMillis() + 10_000
        // Idles the main looper for up to 10 s until an alarm appears. Peeking leaves the alarm
        // queued for the read below.
        while (alarmManager.peekNextScheduledAlarm() == null && System.currentTimeMillis() < end) shadowOf(Looper.getMainLooper()).idle()

        val alarm = alarmManager.nextScheduledAlarm!!
        // Only the local time of day is compared, so the test passes whether the alarm lands today
        // or tomorrow.
        assertEquals(LocalTime.of(9, 0), Instant.ofEpochMilli(alarm.triggerAtTime).atZone(ZoneId.systemDefault()).toLocalTime())
    }
}
