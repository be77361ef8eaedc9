package tech.torravel.walkfit.ui.main

import android.os.Looper
import androidx.compose.ui.ExperimentalComposeUiApi
import com.walkfit.weightloss.steptracker.pedometer.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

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
        val host = startWorkout()
        // The 15 s intro, then the workout's block with its time left counting down from 10:00 (the periods
        // it is worked out from are stamped with the wall clock, which Robolectric's looper does not move)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15))
        waitFor("Brisk walk", "9")
        // The block's ten minutes run out; quitting then finishes the walk to its summary (before, it closes the tracker)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10))
        idle()
        host.requireActivity().onBackPressedDispatcher.onBackPressed()
        click("Quit")
        await("the complete screen") { idle(); host.navController.currentDestination?.id == R.id.workoutCompleteFragment }
        waitFor("Workout time", "Active calories")
    }

    @Test
    fun aWorkoutWithWarmUpAndCoolDownRunsThemAllAndIsStored() {
        val host = startWorkout(sections = listOf("Warm up", "Cool down"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15))
        // Warm-up, training and cool-down each run their time once shown
        for ((block, minutes) in listOf("Easy walk" to 3L, "Brisk walk" to 10L, "Easy walk" to 2L)) {
            waitFor(block)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(minutes))
            idle()
        }
        // Once the cool-down's time has run out (its timer may start a moment after its block shows) the workout is stored
        fun stored() = db { it.rawQuery("SELECT COUNT(*) FROM history_activity", null).use { c -> c.moveToFirst(); c.getInt(0) } }
        await("the stored workout") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)); idle(); stored() == 1 }
        host.requireActivity().onBackPressedDispatcher.onBackPressed()
        click("Quit")
        await("the complete screen") { idle(); host.navController.currentDestination?.id == R.id.workoutCompleteFragment }
        waitFor("Workout time", "Done")
    }
}
