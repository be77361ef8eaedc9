package tech.torravel.walkfit.ui.main

import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import com.walkfit.weightloss.steptracker.pedometer.R
import java.time.Instant
import java.time.LocalTime
import java.time.ZoneId
import org.junit.Assert.assertEquals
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
        // The personal reminder starts off; switching it on stores it enabled and sets its alarm, tagged "personal-<id>", at its
        // stored (randomised) time. (The app's other alarms are not checked: a reminder's request code is its id + 200, as a
        // strategy's is its NotificationId's, so whichever of the two is scheduled last holds the alarm.)
        nodes().single { it.config.getOrNull(SemanticsProperties.ToggleableState) == ToggleableState.Off }.config[SemanticsActions.OnClick].action!!()
        fun personalAlarm(): Pair<LocalTime, LocalTime?>? {
            var stored: Pair<String, LocalTime>? = null
            db { it.rawQuery("select id, time from reminders where type = 'personal' and is_enabled = 1", null).use { c -> if (c.moveToNext()) stored = "personal-${c.getLong(0)}" to LocalTime.parse(c.getString(1)) } }
            val (tag, time) = stored ?: return null
            return time to shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).scheduledAlarms
                .firstOrNull { shadowOf(it.operation).savedIntent.getStringExtra("notification_type") == tag }
                ?.let { Instant.ofEpochMilli(it.triggerAtTime).atZone(ZoneId.systemDefault()).toLocalTime() }
        }
        val end = System.currentTimeMillis() + 20_000
        while (personalAlarm()?.second == null && System.currentTimeMillis() < end) idle()
        val (time, alarm) = checkNotNull(personalAlarm()) { "the personal reminder was not switched on" }
        assertEquals(time, alarm)

        // Deleted from its editor (after a confirmation), the reminder takes its alarm with it
        var tag = ""
        db { it.rawQuery("select id from reminders where type = 'personal'", null).use { c -> c.moveToNext(); tag = "personal-${c.getLong(0)}" } }
        click(app.getString(R.string.reminder_title_personal_title))
        click(app.getString(R.string.delete_reminder_confirmation_delete))
        click(app.getString(R.string.delete_reminder_button_delete))
        // Once deleted, the editor closes back to the list
        await("the reminder deleted") { idle(); app.getString(R.string.delete_reminder_confirmation_delete) !in texts() }
        repeat(20) { idle() }
        assertEquals(emptyList<Any>(), shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).scheduledAlarms
            .filter { shadowOf(it.operation).savedIntent.getStringExtra("notification_type") == tag })
    }
}
