package tech.torravel.walkfit.ui.main

import android.Manifest
import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.work.workDataOf
import com.walkfit.weightloss.steptracker.pedometer.R
import java.time.DayOfWeek
import java.time.Instant
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.FixMethodOrder
import org.junit.runners.MethodSorters
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import tech.torravel.walkfit.domain.activity.model.ServiceType
import tech.torravel.walkfit.ui.pedometer.PedometerService

/**
 * H1 awards, H2 streaks, H3 challenges, J1 reminders and D3 daily goals: a signed-in user with a
 * personal plan (8,000 steps a day), whose progress the backend keeps, reaches each from the main shell.
 */
/**
 * D3 daily goals and J1 reminders: a signed-in user with a personal plan (8,000 steps a day) reaches
 * the day's goal and is told so, and opens their walking reminders.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// J1 last: after its reminders screen, a later test's main screen did not reach its home tab
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class DailyJobsTest : MainScreensTest() {

    private val today = LocalDate.now()

    @Before
    fun signedInWithAPlan() {
        account.intradays.clear()
        signIn()
        finishOnboarding()
    }

    @Test
    fun j1_theRemindersListShowsTheDefaultRemindersAndTheirAlarmsAreSet() {
        // As the splash opens main when a reminders push asks for the settings
        launch(Intent(app, MainActivity::class.java).putExtra("KEY_SHOW_REMINDERS", true))

        waitFor(app.getString(R.string.glp_reminders_screen_title_reminders), app.getString(R.string.reminder_title_motivation_title))
        // The workout reminder (18:00 on Mondays and Fridays, moved on by up to an hour so that not every user is reminded at once)
        val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).scheduledAlarms
            .map { Instant.ofEpochMilli(it.triggerAtTime).atZone(ZoneId.systemDefault()) }
        assertTrue(alarms.toString(), alarms.any { it.dayOfWeek in setOf(DayOfWeek.MONDAY, DayOfWeek.FRIDAY) && it.toLocalTime() > LocalTime.of(18, 0) && it.toLocalTime() <= LocalTime.of(19, 0) })
    }

    @Test
    fun d3_reachingTheDailyStepGoalIsAnnouncedWithANotificationThatOpensMain() {
        shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION, Manifest.permission.POST_NOTIFICATIONS)
        postSteps(mapOf(today to 9000))
        runWorker("tech.torravel.walkfit.domain_impl.history.daily_goals.workers.LoadDailyGoalsWorker", workDataOf("sort_order" to "desc"))
        db { db -> db.rawQuery("SELECT steps FROM daily_goals WHERE date = ?", arrayOf(today.toString())).use { assertTrue(it.moveToFirst()); assertEquals(9000, it.getInt(0)) } }

        PedometerService.start(app, ServiceType.PEDOMETER)
        Robolectric.buildService(PedometerService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)

        val notifications = app.getSystemService(NotificationManager::class.java)!!
        val title = app.getString(R.string.timer_goal_completed_notification_title)
        await("the goal notification") { notifications.activeNotifications.any { it.notification.extras.getString("android.title") == title } }
        val open = shadowOf(notifications.activeNotifications.first { it.notification.extras.getString("android.title") == title }.notification.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, open.component?.className)
        assertEquals("goal_achieved_notification_click", open.action)
    }
}
