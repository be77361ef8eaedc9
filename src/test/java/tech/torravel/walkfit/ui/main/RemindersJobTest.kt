package tech.torravel.walkfit.ui.main

import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import com.walkfit.weightloss.steptracker.pedometer.R
import java.time.DayOfWeek
import java.time.Instant
import java.time.LocalTime
import java.time.ZoneId
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** J1 reminders: a signed-in user with a personal plan opens their walking reminders. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RemindersJobTest : MainScreensTest() {

    @Before
    fun signedInWithAPlan() {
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
}
