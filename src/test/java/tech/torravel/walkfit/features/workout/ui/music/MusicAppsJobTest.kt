package tech.torravel.walkfit.features.workout.ui.music

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsActions
import com.walkfit.weightloss.steptracker.pedometer.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import tech.torravel.walkfit.ui.main.MainScreensTest

/**
 * With a music app on the phone, a user in a running workout taps the tracker's music button, picks the
 * app from the sheet that lists it, and the app opens while the sheet closes over the tracker.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@OptIn(ExperimentalComposeUiApi::class)
class MusicAppsJobTest : MainScreensTest() {

    @Test
    fun theTrackersMusicButtonOpensAnInstalledMusicApp() {
        val spotify = "com.spotify.music"
        val packages = shadowOf(app.packageManager)
        packages.installPackage(PackageInfo().apply {
            packageName = spotify
            applicationInfo = ApplicationInfo().apply { packageName = spotify; nonLocalizedLabel = "Spotify" }
        })
        val launcher = ComponentName(spotify, "$spotify.MainActivity")
        packages.addActivityIfNotPresent(launcher)
        packages.addIntentFilterForActivity(launcher, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        val host = startWorkout()
        // After the 15 s intro, the workout's block runs
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15))
        waitFor("Brisk walk")
        // The controls' buttons show icons only; music's is the first of them
        val controls = nodes().first { node -> node.config.any { it.key.name == "DesignInfoProvider" } }
        controls.children.filter { SemanticsActions.OnClick in it.config }.minBy { it.id }.config[SemanticsActions.OnClick].action!!()
        await("the music apps sheet") { idle(); host.navController.currentDestination?.id == R.id.musicAppsSheetDialog }
        waitFor("Pick an app")
        click("Spotify")
        assertEquals(launcher, shadowOf(app).nextStartedActivity?.component)
        await("the tracker") { idle(); host.navController.currentDestination?.id == R.id.workoutTrackerFragment }
    }
}
