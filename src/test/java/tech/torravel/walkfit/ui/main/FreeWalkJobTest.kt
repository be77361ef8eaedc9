package tech.torravel.walkfit.ui.main

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import android.os.SystemClock
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.walkfit.weightloss.steptracker.pedometer.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import tech.torravel.walkfit.ui.pedometer.PedometerService

/**
 * F2: a signed-in user with a personal plan starts a free walk from the Free walk tab, walks 120 steps
 * that the phone's step counter counts, and quits; the walk is saved and its summary shows the steps.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FreeWalkJobTest : MainScreensTest() {

    @Test
    fun aFinishedFreeWalkIsSavedAndItsSummaryShowsTheStepsCounted() {
        shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION, Manifest.permission.POST_NOTIFICATIONS)
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_SENSOR_STEP_COUNTER, true)
        val sensors = app.getSystemService(SensorManager::class.java)!!
        val stepCounter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER).also { shadowOf(sensors).addSensor(it) }
        signIn()
        finishOnboarding()
        val shell = openShell()
        shell.requireView().requireViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.tabFreeWalk

        // The service the walk starts, which Android binds to the screen once it runs
        val service = Robolectric.buildService(PedometerService::class.java).create()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, PedometerService::class.java), service.get().onBind(Intent(app, PedometerService::class.java)),
        )
        click(app.getString(R.string.free_walk_start)) {
            // Android runs the service's start before the screen is told it is bound
            while (shadowOf(app).peekNextStartedService() == null) shadowOf(Looper.getMainLooper()).runOneTask()
        }
        service.withIntent(shadowOf(app).nextStartedService).startCommand(0, 1)
        val host = shell.requireActivity().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        await("the tracker") { idle(); host.navController.currentDestination?.id == R.id.freeWalkTrackerFragment }

        for (total in listOf(5000f, 5120f)) {
            idle()
            shadowOf(sensors).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder(stepCounter, floatArrayOf(total)).setTimestamp(SystemClock.elapsedRealtimeNanos()).build(),
            )
        }
        waitFor("120")
        shell.requireActivity().onBackPressedDispatcher.onBackPressed()
        click(app.getString(R.string.free_walk_v2_quit_alert_positive_button))

        await("the summary") { idle(); host.navController.currentDestination?.id == R.id.freeWalkSummaryFragment }
        // The summary reads the walk from the app's history
        waitFor("120")
    }
}
