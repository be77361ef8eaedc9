package tech.torravel.walkfit.ui.main

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.walkfit.weightloss.steptracker.pedometer.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkCapabilities
import tech.torravel.walkfit.ui.pedometer.PedometerService

/**
 * E3: from the Workouts tab a user opens the catalogue's plan and its workout, whose preview lists the
 * workout's blocks, and starts it: the workout service starts and the tracker opens.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@OptIn(ExperimentalComposeUiApi::class)
class WorkoutPlayerJobTest : MainScreensTest() {

    @Test
    fun theWorkoutPreviewListsItsBlocksAndStartOpensTheTrackerWithTheWorkoutService() {
        // A device's network is validated; Robolectric's is not, and the sync waits for a validated one
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork!!, capabilities)
        signIn()
        finishOnboarding()
        val shell = openShell()
        shell.requireView().requireViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.tabWorkouts
        val end = System.currentTimeMillis() + 40_000
        while (PLAN !in texts()) {
            check(System.currentTimeMillis() < end) { "Timed out waiting for the plan; shown: ${texts()}" }
            // the plans stand below the recent activity: scroll on as a user does
            roots(shell.requireActivity().window.decorView).flatMap { it.semanticsOwner.unmergedRootSemanticsNode.all() }
                .lastOrNull { SemanticsActions.ScrollBy in it.config }?.let { it.config[SemanticsActions.ScrollBy].action!!(0f, 200f) }
            idle()
        }
        click(PLAN)
        waitFor(WORKOUT)
        click("Start workout")
        // E3: the preview lists the workout's training block with its exercise and time
        waitFor(WORKOUT, "Training", "Brisk walk", "10:00")
        shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // The service the workout starts, which Android binds to the screen once it runs
        val service = Robolectric.buildService(PedometerService::class.java).create()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, PedometerService::class.java), service.get().onBind(Intent(app, PedometerService::class.java)),
        )
        while (shadowOf(app).nextStartedService != null) Unit
        click("Continue") {
            // Android runs the service's start before the screen is told it is bound
            while (shadowOf(app).peekNextStartedService() == null) shadowOf(Looper.getMainLooper()).runOneTask()
        }
        service.withIntent(shadowOf(app).nextStartedService).startCommand(0, 1)
        val host = shell.requireActivity().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        await("the tracker") { idle(); host.navController.currentDestination?.id == R.id.workoutTrackerFragment }
    }

    private fun roots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    private companion object {
        // The backend stand-in's catalogue
        const val PLAN = "Walk into shape"
        const val WORKOUT = "First brisk walk"
    }
}
