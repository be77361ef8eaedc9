package tech.torravel.walkfit.ui.main

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.database.DatabaseUtils
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import android.os.SystemClock
import android.os.VibratorManager
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.walkfit.weightloss.steptracker.pedometer.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import tech.torravel.walkfit.common.models.free_walk.FreeWalkState
import tech.torravel.walkfit.features.free_walk.controller.FreeWalkController
import tech.torravel.walkfit.ui.pedometer.PedometerService

/**
 * A signed-in user with a personal plan starts a free walk with a steps goal from the Free walk tab, walks
 * 25,120 steps that the phone's step counter counts (the phone vibrates as the goal is reached), and quits; the
 * walk is saved and its summary shows the steps. A walk quit before ten seconds is not saved. The phone is online, so
 * the walk is uploaded (its row deleted) and read back from the server; the activity log lists it and opens it.
 * The walk's clock (its periods) reads the looper's clock, so the seconds the user walks pass as the test moves that
 * clock on.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = ["tech.torravel.walkfit.features.free_walk.controller", "tech.torravel.walkfit.shared.tracker"])
class FreeWalkJobTest : MainScreensTest() {

    @Test
    fun aFinishedFreeWalkIsSavedAndItsSummaryShowsTheStepsCounted() {
        shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION, Manifest.permission.POST_NOTIFICATIONS)
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_SENSOR_STEP_COUNTER, true)
        val sensors = app.getSystemService(SensorManager::class.java)!!
        val stepCounter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER).also { shadowOf(sensors).addSensor(it) }
        validateNetwork()
        signIn()
        finishOnboarding()
        val shell = openShell()
        shell.requireView().requireViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.tabFreeWalk

        // The service the walk starts, which Android binds to the screen once it runs
        val service = Robolectric.buildService(PedometerService::class.java).create()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, PedometerService::class.java), service.get().onBind(Intent(app, PedometerService::class.java)),
        )
        val host = shell.requireActivity().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        var starts = 0
        fun walkSteps() = this.walkSteps(service.get().controllers!!.filterIsInstance<FreeWalkController>().single())
        // The walk's goal is steps, the second of the goal icons
        fun startWalk() {
            waitFor(app.getString(R.string.free_walk_start))
            nodes().filter { SemanticsActions.OnClick in it.config && it.config.getOrNull(SemanticsProperties.Text) == null }
                .groupBy { it.boundsInRoot.top }.values.last { it.size == 5 }.sortedBy { it.boundsInRoot.left }[1].config[SemanticsActions.OnClick].action!!()
            click(app.getString(R.string.free_walk_start)) {
                // Android runs the service's start before the screen is told it is bound
                while (shadowOf(app).peekNextStartedService() == null) shadowOf(Looper.getMainLooper()).runOneTask()
            }
            service.withIntent(shadowOf(app).nextStartedService).startCommand(0, ++starts)
            await("the tracker") { idle(); host.navController.currentDestination?.id == R.id.freeWalkTrackerFragment }
            // The phone's counter reports once the walk listens
            await("the walk collecting steps") { idle(); walkSteps().subscriptionCount.value > 0 }
        }
        // The phone's step counter reports its running totals
        fun walk(vararg totals: Float) = totals.forEach { total ->
            idle()
            shadowOf(sensors).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder(stepCounter, floatArrayOf(total)).setTimestamp(SystemClock.elapsedRealtimeNanos()).build(),
            )
        }
        fun quitWalk() {
            shell.requireActivity().onBackPressedDispatcher.onBackPressed()
            click(app.getString(R.string.free_walk_v2_quit_alert_positive_button))
            // and the walk's collecting ends, so that the next walk's is its own
            await("the walk's collecting ended") { idle(); walkSteps().subscriptionCount.value == 0 }
        }
        fun freeWalksSaved(): Long {
            var count = 0L
            db { count = DatabaseUtils.queryNumEntries(it, "history_activity", "type = ?", arrayOf("free_walk")) }
            return count
        }

        // A walk of 1,000 steps quit before ten seconds is not saved: the tracker goes back to the Free walk tab
        startWalk()
        walk(4000f, 5000f)
        waitFor("1,000")
        quitWalk()
        await("the Free walk tab") { idle(); host.navController.currentDestination?.id == R.id.homeFragment }
        assertEquals(0L, freeWalksSaved())

        startWalk()
        walk(5000f, 30120f)
        waitFor("25,120")
        // Reaching the goal (at most 25,000 steps) vibrates once for 500 ms
        val vibrator = app.getSystemService(VibratorManager::class.java)!!.defaultVibrator
        await("the goal's vibration") { idle(); shadowOf(vibrator).milliseconds == 500L }
        // The user walks on for ten seconds before quitting
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        // The quit sheet pauses the walk; cancelled it resumes it, and so does the sheet opened again and dismissed
        val controller = service.get().controllers!!.filterIsInstance<FreeWalkController>().single()
        val cancel = app.getString(R.string.free_walk_v2_quit_alert_negative_button)
        fun sheet() = nodes().firstOrNull { SemanticsActions.Dismiss in it.config && cancel in it.texts() }
        for (dismiss in listOf(false, true)) {
            shell.requireActivity().onBackPressedDispatcher.onBackPressed()
            await("the quit sheet") { idle(); sheet() != null && controller.getState() == FreeWalkState.PAUSED }
            if (dismiss) sheet()!!.config[SemanticsActions.Dismiss].action!!() else click(cancel)
            await("the walk resumed") { idle(); cancel !in texts() && controller.getState() == FreeWalkState.RUNNING }
        }
        quitWalk()

        await("the summary") { idle(); host.navController.currentDestination?.id == R.id.freeWalkSummaryFragment }
        // The summary reads the walk from the app's history, which gets it back from the server once it is uploaded
        waitFor("25,120")
        await("the walk uploaded") { idle(); account.activities.values.any { it["steps"].toString() == "25120" } }
        await("the walk read back") { idle(); freeWalksSaved() == 1L }
        waitFor("25,120")
        var name = ""
        db { it.rawQuery("select name from history_activity where synced = 1", null).use { c -> if (c.moveToNext()) name = c.getString(0) } }

        // The activity log lists the walk, and a tap opens its details
        host.navController.navigate(R.id.action_global_activity_log)
        waitFor(app.getString(R.string.history_list_title), name)
        click(name)
        await("the walk's details") { idle(); host.navController.currentDestination?.id == R.id.activityDetailsFragment && host.childFragmentManager.primaryNavigationFragment?.view != null }
        idle()
    }
}
