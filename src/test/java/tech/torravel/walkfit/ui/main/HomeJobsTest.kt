package tech.torravel.walkfit.ui.main

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * Home dashboard: a signed-in user with a personal plan sees the next workout of the walking program
 * the app synced from the backend's catalogue. (A class of its own: a second app start in one JVM did
 * not reach the shell; the motivation quotes are in MotivationQuotesJobTest.)
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeJobsTest : MainScreensTest() {

    @Test
    fun d2_todayWorkoutCardShowsTheProgramsNextWorkout() {
        validateNetwork()
        signIn()
        finishOnboarding()
        openShell()
        // the card names its workout under the cover picture (as a text too only while the remote config shows the goal increase)
        await("today's workout") { idle(); "First brisk walk" in descriptions() }
    }
}
