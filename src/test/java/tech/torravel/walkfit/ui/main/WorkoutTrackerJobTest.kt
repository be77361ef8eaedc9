package tech.torravel.walkfit.ui.main

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.media.MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.walkfit.weightloss.steptracker.pedometer.R
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource
import server.Backend
import tech.torravel.fitapps_core_android.file.FileManager
import tech.torravel.walkfit.domain_impl.workout.interactors.workout.GetWorkoutVideoFileInteractorImpl
import tech.torravel.walkfit.domain_impl.workout.providers.WorkoutFileProviderImpl
import tech.torravel.walkfit.ui.pedometer.PedometerService

/**
 * E3/E4/E7: from the Workouts tab a user opens the catalogue's plan and its workout, whose preview lists the
 * workout's blocks, and starts it: the tracker runs the blocks as their time passes, and once they are done it
 * finishes to the workout's complete screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@OptIn(ExperimentalComposeUiApi::class)
class WorkoutTrackerJobTest : MainScreensTest() {

    @Test
    fun aStartedWorkoutRunsItsBlocksAndFinishesToItsCompleteScreen() {
        // Robolectric's retriever knows no media: the exercises' videos, at the paths the app downloads them to, have video
        val videos = GetWorkoutVideoFileInteractorImpl(FileManager(), WorkoutFileProviderImpl(app))
        for (name in backend.media.keys) {
            val file = videos.getVideoFile(System.getProperty("walkfit.api.url") + Backend.MEDIA_PATH + name)
            ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(app, Uri.fromFile(file)), METADATA_KEY_HAS_VIDEO, "yes")
        }
        validateNetwork()
        signIn()
        finishOnboarding()
        val shell = openShell()
        shell.requireView().requireViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.tabWorkouts
        val end = System.currentTimeMillis() + 40_000
        while ("Walk into shape" !in texts()) {
            check(System.currentTimeMillis() < end) { "Timed out waiting for the plan; shown: ${texts()}" }
            scrollDown(200f)
        }
        click("Walk into shape")
        waitFor("First brisk walk")
        click("Start workout")
        // E3: the preview lists the workout's training block with its exercise and time
        waitFor("Training", "Brisk walk", "10:00")
        shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val service = Robolectric.buildService(PedometerService::class.java).create()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, PedometerService::class.java), service.get().onBind(Intent(app, PedometerService::class.java)),
        )
        while (shadowOf(app).nextStartedService != null) Unit
        click("Continue") {
            while (shadowOf(app).peekNextStartedService() == null) shadowOf(Looper.getMainLooper()).runOneTask()
        }
        service.withIntent(shadowOf(app).nextStartedService).startCommand(0, 1)
        val host = shell.requireActivity().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        await("the tracker") { idle(); host.navController.currentDestination?.id == R.id.workoutTrackerFragment }
        // The 15 s intro, then the workout's block with its time left counting down from 10:00 (the periods
        // it is worked out from are stamped with the wall clock, which Robolectric's looper does not move)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15))
        waitFor("Brisk walk", "9")
        // The block's ten minutes run out; quitting then finishes the walk to its summary (before, it closes the tracker)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10))
        idle()
        shell.requireActivity().onBackPressedDispatcher.onBackPressed()
        click("Quit")
        await("the complete screen") { idle(); host.navController.currentDestination?.id == R.id.workoutCompleteFragment }
        waitFor("Workout time", "Active calories")
    }
}
