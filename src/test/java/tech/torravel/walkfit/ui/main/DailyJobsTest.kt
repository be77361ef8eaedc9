/*
 * Checks the step-goal notification end to end. It posts 9,000 steps for today, above the 8,000
 * goal, and the daily goals worker stores them. The pedometer service, created from the intent
 * that start queued, then posts the goal notification. The test reads the notification's title and
 * text from its extras and the saved intent behind its content PendingIntent, which must target
 * MainActivity with the goal click action.
 */
package tech.torravel.walkfit.ui.main

import android.Manifest
import android.app.NotificationManager
import androidx.work.workDataOf
import com.walkfit.weightloss.steptracker.pedometer.R
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import tech.torravel.walkfit.domain.activity.model.ServiceType
import tech.torravel.walkfit.ui.pedometer.PedometerService

/**
 * Daily goals: a signed-in user with a personal plan (8,000 steps a day) reaches the day's goal and is
 * told so (the reminders are in RemindersJobTest: a second app start in one JVM hung in its login).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DailyJobsTest : MainScreensTest() {

    private val today = LocalDate.now()

    @Before
    fun signedInWithAPlan() {
        // Starts the account with no intraday records, so only the steps posted below count for
        // today.
        account.intradays.clear()
        signIn()
        finishOnboarding()
    }

    @Test
    fun d3_reachingTheDailyStepGoalIsAnnouncedWithANotificationThatOpensMain() {
        shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION, Manifest.permission.POST_NOTIFICATIONS)
        postSteps(mapOf(today to 9000))
        runWorker("tech.torravel.walkfit.domain_impl.history.daily_goals.workers.LoadDailyGoalsWorker", workDataOf("sort_order" to "desc"))
        // Confirms the worker stored today's row with the posted 9,000 steps before the service
        // runs; moveToFirst fails the test if the row is missing.
        db { db -> db.rawQuery("SELECT steps FROM daily_goals WHERE date = ?", arrayOf(today.toString())).use { assertTrue(it.moveToFirst()); assertEquals(9000, it.getInt(0)) } }

        PedometerService.start(app, ServiceType.PEDOMETER)
        // start only queues the service intent. Building the service from that next started intent
        // runs onCreate and onStartCommand.
        Robolectric.buildService(PedometerService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)

        val notifications = app.getSystemService(NotificationManager::class.java)!!
        val title = "Step goal reached!"
        await("the goal notification") { notifications.activeNotifications.any { it.notification.extras.getString("android.title") == title } }
        val posted = notifications.activeNotifications.first { it.notification.extras.getString("android.title") == title }.notification
        assertEquals("You've reached your daily step goal for today.", posted.extras.getCharSequence("android.text").toString())
        val open = shadowOf(posted.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, open.component?.className)
        assertEquals("goal_achieved_notification_click", open.action)
    }
}
