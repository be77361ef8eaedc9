package tech.torravel.walkfit.features.battery

import android.app.Activity
import android.os.PowerManager
import android.provider.Settings
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.walkfit.weightloss.steptracker.pedometer.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import tech.torravel.walkfit.ui.main.MainScreensTest

/**
 * Battery whitelist: a pedometer user who opens the Free walk tab is asked to turn battery optimisation
 * off; the sheet opens the system's request for this app, and once the user allows it the app confirms.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BatteryWhitelistJobTest : MainScreensTest() {

    @Before
    fun signedInWithAPlan() {
        signIn()
        finishOnboarding()
    }

    @Test
    fun k10_theFreeWalkTabAsksToLiftBatteryOptimisationThroughTheSystemRequest() {
        // The integrations sync that follows sign-in: the account counts steps with the phone's pedometer
        runWorker("tech.torravel.walkfit.domain_impl.integrations.worker.LoadIntegrationsWorker")
        val shell = openShell()
        shell.requireView().requireViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.tabFreeWalk

        click(app.getString(R.string.battery_optimization_positive_button))
        val main = shadowOf(shell.requireActivity())
        await("the system request") { idle(); main.peekNextStartedActivityForResult() != null }
        val request = main.nextStartedActivityForResult.intent
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, request.action)
        assertEquals("package:${app.packageName}", request.dataString)

        // The user allows it in the system dialog
        shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, true)
        main.receiveResult(request, Activity.RESULT_OK, null)
        await("the confirmation") { idle(); ShadowToast.getTextOfLatestToast() == app.getString(R.string.battery_optimization_success) }
    }
}
