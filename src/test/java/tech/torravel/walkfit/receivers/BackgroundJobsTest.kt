/*
 * Sends the broadcasts the app's receivers handle (boot completed, date changed, and
 * AlarmReceiver's own refresh action), then uses Robolectric's shadows to check which service
 * started, which broadcast followed and when the resulting alarms fire. alarm() finds a scheduled
 * alarm through the intent saved in its PendingIntent, and time() turns that alarm's trigger into
 * a local date-time. The two pedometer tests build PedometerService with Robolectric, run onCreate
 * and onStartCommand, and then inspect its foreground and self-stop state. Only the start-workout
 * nudge test signs in.
 */
package tech.torravel.walkfit.receivers

import android.Manifest
import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import com.walkfit.weightloss.steptracker.pedometer.R
import java.time.DayOfWeek
import java.time.Instant
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm
import tech.torravel.fitapps_notification.AlarmReceiver.AlarmAction
import tech.torravel.walkfit.AppProcessTest
import tech.torravel.walkfit.domain.activity.model.ServiceType
import tech.torravel.walkfit.domain.notifications.NotificationId
import tech.torravel.walkfit.ui.pedometer.PedometerService

/**
 * The app's receivers, alarms and pedometer service as the system starts them: the manifest's
 * receivers get the system broadcasts and the alarms they set reach the app's AlarmReceiver.
 */
@RunWith(RobolectricTestRunner::class)
class BackgroundJobsTest : AppProcessTest() {

    private val alarmManager = app.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    /**
     * Returns the first scheduled alarm whose intent targets AlarmReceiver with the given action.
     * With a type, the notification_type extra must also match; a null type matches any. It
     * returns null when no alarm fits, which the date test relies on.
     */
    private fun alarm(action: String, type: String? = null): ScheduledAlarm? = shadowOf(alarmManager).scheduledAlarms.firstOrNull {
        val intent = shadowOf(it.operation).savedIntent
        intent.action == action && intent.component?.className == AlarmReceiver::class.java.name &&
            (type == null || intent.getStringExtra("notification_type") == type)
    }

    /**
     * Converts the epoch-millis trigger into the device's default zone, so the day and hour checks
     * follow the local clock. For example, a trigger at local midnight gives hour 0 and minute 0.
     */
    private fun ScheduledAlarm.time() = Instant.ofEpochMilli(triggerAtTime).atZone(ZoneId.systemDefault())

    @Test
    fun afterABootThePedometerServiceStartsAndTheNotificationAlarmsAreSetAgain() {
        // Without this permission, start() starts nothing, as the last test shows. So the boot
        // receiver's service start depends on it.
        shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION)

        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        // Runs the receivers queued on the main looper before the started service and the
        // broadcasts are read.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(PedometerService::class.java.name, shadowOf(app).nextStartedService?.component?.className)
        assertTrue(shadowOf(app).broadcastIntents.any {
            it.action == AlarmAction.REFRESH && it.component?.className == AlarmReceiver::class.java.name
        })
    }

    @Test
    fun aDateChangeSetsTheMidnightAlarmForTheNextDay() {
        // An alarm set during app start would satisfy the check by itself. It is cancelled first,
        // so any alarm found later comes from this broadcast.
        alarm("action_date_changed")?.let { alarmManager.cancel(it.operation!!) }
        assertNull(alarm("action_date_changed"))

        app.sendBroadcast(Intent(Intent.ACTION_DATE_CHANGED))
        await("the date alarm") { alarm("action_date_changed") != null }

        // A broadcast sent on a Tuesday is expected to give an alarm at Wednesday 00:00 local
        // time.
        val trigger = alarm("action_date_changed")!!.time()
        assertEquals(LocalDate.now().plusDays(1), trigger.toLocalDate())
        assertEquals(0, trigger.hour)
        assertEquals(0, trigger.minute)
    }

    @Test
    fun aSignedInUsersStartWorkoutNudgeIsSetForTheNextWednesdayOrFridayEvening() {
        signIn()

        // An explicit intent to AlarmReceiver with REFRESH, the same action the boot test expects
        // after a boot.
        app.sendBroadcast(Intent(app, AlarmReceiver::class.java).setAction(AlarmAction.REFRESH))
        await("the start-workout alarm") { alarm("show_notification", "start_workout") != null }

        val trigger = alarm("show_notification", "start_workout")!!.time()
        assertTrue(trigger.dayOfWeek in setOf(DayOfWeek.WEDNESDAY, DayOfWeek.FRIDAY))
        // The window is 17:00 to 18:00 inclusive. A run on a Thursday should land on Friday
        // evening; the next-8-days bound allows a full week ahead.
        assertTrue(trigger.toLocalTime() >= LocalTime.of(17, 0) && trigger.toLocalTime() <= LocalTime.of(18, 0))
        assertTrue(trigger.toLocalDate() < LocalDate.now().plusDays(8) && trigger.toInstant() > Instant.now())
    }

    @Test
    fun thePedometerServiceRunsInTheForegroundAndTellsAnUnpaidUserThatCountingStopped() {
        shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION, Manifest.permission.POST_NOTIFICATIONS)
        PedometerService.start(app, ServiceType.PEDOMETER)
        // The intent that start() issued is taken here and handed to buildService, so
        // onStartCommand receives the same intent.
        val start = shadowOf(app).nextStartedService

        // startCommand(0, 1) passes flags 0 and start id 1, the first start of the service.
        val service = Robolectric.buildService(PedometerService::class.java, start).create().startCommand(0, 1).get()

        assertEquals(NotificationId.PEDOMETER.id, shadowOf(service).lastForegroundNotificationId)
        val notifications = app.getSystemService(NotificationManager::class.java)!!
        // The notification can be posted after startCommand returns, so the active notifications
        // are polled for the pedometer id with the counting-failed title.
        await("the pedometer notification") {
            notifications.activeNotifications.any {
                it.id == NotificationId.PEDOMETER.id &&
                    it.notification.extras.getString("android.title") == app.getString(R.string.pedometer_notification_failed_title)
            }
        }
    }

    @Test
    fun withoutActivityRecognitionThePedometerServiceIsNotStartedAndARestartStopsIt() {
        // No permission is granted in this test, so start() is expected to start no service.
        PedometerService.start(app, ServiceType.PEDOMETER)
        assertNull(shadowOf(app).nextStartedService)

        // The system restarts a sticky service with no intent, whatever the permission is now
        val service = Robolectric.buildService(PedometerService::class.java, null).create().startCommand(0, 1).get()

        // Given no intent, the service stops itself without ever posting a foreground
        // notification.
        assertTrue(shadowOf(service).isStoppedBySelf)
        assertNull(shadowOf(service).lastForegroundNotification)
    }
}
