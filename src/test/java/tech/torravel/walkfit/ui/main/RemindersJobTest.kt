package tech.torravel.walkfit.ui.main

import android.Manifest
import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.navigation.fragment.NavHostFragment
import androidx.work.Data
import com.walkfit.weightloss.steptracker.pedometer.R
import java.time.Instant
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import tech.torravel.fitapps_billing.subs_manager.pref.BillingPrefsManager
import tech.torravel.fitapps_core_android.data_store.writeValue
import tech.torravel.walkfit.domain.notifications.NotificationId
import tech.torravel.walkfit.models.user.enums.UserFeature
import tech.torravel.walkfit.receivers.AlarmReceiver

/**
 * Reminders: a signed-in user with a personal plan opens their walking reminders; a reminder's alarm posts its
 * notification. Also the app's scheduled notifications, as their alarm reaches the AlarmReceiver while the app is
 * closed, and their tap.
 */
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

        // Its alarm goes off: the reminder's notification is posted and stays shown once its alarm is set again
        var id = 0
        db { it.rawQuery("select id from reminders where type = 'personal'", null).use { c -> c.moveToNext(); id = c.getInt(0) } }
        val tag = "personal-$id"
        val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        alarms.fireAlarm(alarms.scheduledAlarms.first { shadowOf(it.operation).savedIntent.getStringExtra("notification_type") == tag })
        await("the reminder's alarm set again") { idle(); personalAlarm()?.second != null }
        assertEquals(listOf(app.getString(R.string.reminder_title_personal_title), app.getString(R.string.reminder_message_personal_message)),
            app.getSystemService(NotificationManager::class.java)!!.activeNotifications.firstOrNull { it.id == id + 100 }?.notification?.texts())

        // Deleted from its editor (after a confirmation), the reminder takes its alarm with it
        click(app.getString(R.string.reminder_title_personal_title))
        click(app.getString(R.string.delete_reminder_confirmation_delete))
        click(app.getString(R.string.delete_reminder_button_delete))
        // Once deleted, the editor closes back to the list
        await("the reminder deleted") { idle(); app.getString(R.string.delete_reminder_confirmation_delete) !in texts() }
        repeat(20) { idle() }
        assertEquals(emptyList<Any>(), shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).scheduledAlarms
            .filter { shadowOf(it.operation).savedIntent.getStringExtra("notification_type") == tag })
    }

    /**
     * A reminder switched on and then saved from its editor stays on. (JUnit's order runs it before the list's test
     * above, after whose deleted reminder a later start's list shows no reminders.)
     */
    @Test
    fun j1_thePersonalReminderSwitchedOnStaysSwitchedOnOnceSavedFromItsEditor() {
        launch(Intent(app, MainActivity::class.java).putExtra("KEY_SHOW_REMINDERS", true))
        waitFor(app.getString(R.string.glp_reminders_screen_title_reminders), app.getString(R.string.reminder_title_personal_title))
        fun personalEnabled() = db { it.rawQuery("select is_enabled from reminders where type = 'personal'", null).use { c -> c.moveToNext() && c.getInt(0) == 1 } }
        nodes().single { it.config.getOrNull(SemanticsProperties.ToggleableState) == ToggleableState.Off }.config[SemanticsActions.OnClick].action!!()
        await("the personal reminder switched on") { idle(); personalEnabled() }

        click(app.getString(R.string.reminder_title_personal_title))
        click(app.getString(R.string.reminder_edit_action_update))
        // Read as the save ends, before the server's copy of the reminders comes back to the phone
        assertEquals(true, personalEnabled())
    }

    /** The default reminders the app creates for a new user that are on (and have a time) get their alarms. */
    @Test
    fun j1_theDefaultRemindersThatAreOnGetTheirAlarms() {
        runWorker("tech.torravel.walkfit.domain_impl.reminder.workers.CreateDefaultRemindersWorker")
        val tags = db { it.rawQuery("select category_key, id from reminders where is_enabled = 1 and schedule_type_key = 'day_time'", null).use { c ->
            generateSequence { if (c.moveToNext()) "${c.getString(0)}-${c.getLong(1)}" else null }.toList() } }
        check(tags.isNotEmpty()) { "no default reminder is on" }
        val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        await("the default reminders' alarms") { idle(); alarms.scheduledAlarms.mapNotNull { shadowOf(it.operation).savedIntent.getStringExtra("notification_type") }.containsAll(tags) }
    }

    /** The user's subscription, as the app keeps it once synced (the billing stand-in validates no purchase). */
    private fun paid() {
        runBlocking { BillingPrefsManager(app).featuresStore.writeValue(setOf(UserFeature.MAIN_SUBSCRIPTION.key)) }
        shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION, Manifest.permission.POST_NOTIFICATIONS)
    }

    /** The alarm of the notification tagged [type] goes off; returns the notification it shows. */
    private fun alarm(type: String, id: NotificationId): Notification {
        app.sendBroadcast(Intent(app, AlarmReceiver::class.java).setAction("show_notification").putExtra("notification_type", type))
        val notifications = app.getSystemService(NotificationManager::class.java)!!
        await("the $type notification") { notifications.activeNotifications.any { it.id == id.id + 100 } }
        return notifications.activeNotifications.first { it.id == id.id + 100 }.notification
    }

    private fun Notification.texts() = listOf(extras.getCharSequence(Notification.EXTRA_TITLE).toString(), extras.getCharSequence(Notification.EXTRA_TEXT).toString())

    /** On a week's first day (before 10:00, when main would not open it itself), the report's notification opens it. */
    @Test
    fun j2_theWeeklyReportNotificationFiresOnTheWeeksFirstDayAndItsTapOpensTheReport() {
        val restore = onTheWeeksFirstDayAt(9)
        try {
            paid()
            lastWeekHasSteps()

            val shown = alarm("weekly_reports_reminder", NotificationId.WEEKLY_REPORTS)
            assertEquals(listOf(app.getString(R.string.push_title_weekly_reports), app.getString(R.string.weekly_reports_reminder_notification)), shown.texts())

            val host = launch(shadowOf(shown.contentIntent).savedIntent).supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            await("the weekly report") { idle(); host.navController.currentDestination?.id == R.id.weeklyReportBottomSheet }
        } finally {
            restore()
        }
    }

    /** Steps walked on a later day of last week than its first also bring the weekly report's notification. */
    @Test
    fun j2_theWeeklyReportNotificationFiresForStepsOnAnyDayOfLastWeek() {
        val restore = onTheWeeksFirstDayAt(9)
        try {
            paid()
            // The server's steps of the other tests stay with the account
            account.intradays.clear()
            postSteps(mapOf(LocalDate.now().minusDays(3) to 6000))
            runWorker("tech.torravel.walkfit.domain_impl.history.daily_goals.workers.LoadDailyGoalsWorker", Data.Builder().putString("sort_order", "desc").build())

            val shown = alarm("weekly_reports_reminder", NotificationId.WEEKLY_REPORTS)
            assertEquals(listOf(app.getString(R.string.push_title_weekly_reports), app.getString(R.string.weekly_reports_reminder_notification)), shown.texts())
        } finally {
            restore()
        }
    }

    /** A paid user with Fitbit's app and no Fitbit connected is asked to connect it; the tap opens Fitbit's connect screen. */
    @Test
    fun j2_theFitbitNotificationAsksToConnectFitbitAndItsTapOpensFitbitsConnectScreen() {
        paid()
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.fitbit.FitbitMobile"
            applicationInfo = ApplicationInfo().also { it.packageName = packageName }
        })

        val shown = alarm("fitbit_integration", NotificationId.FITBIT)
        assertEquals(listOf(app.getString(R.string.notification_fitbit_integration_connect_title), app.getString(R.string.notification_fitbit_integration_connect_text)), shown.texts())

        val host = launch(shadowOf(shown.contentIntent).savedIntent).supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        await("the integrations") { idle(); host.navController.currentDestination?.id == R.id.integrationsFragment }
        waitFor(app.getString(R.string.settings_choose_health_fitbit_connect_button))
    }
}
