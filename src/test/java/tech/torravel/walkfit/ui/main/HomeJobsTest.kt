package tech.torravel.walkfit.ui.main

import androidx.compose.ui.semantics.SemanticsActions
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * Home dashboard: a signed-in user with a personal plan sees the next workout of the walking program
 * the app synced from the backend's catalogue, and its card opens the workout's preview. (A class of its own:
 * a second app start in one JVM did not reach the shell; the motivation quotes are in MotivationQuotesJobTest.)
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
        // a tap on the card opens that workout's preview, which lists its training block
        nodes().filter { SemanticsActions.OnClick in it.config && "First brisk walk" in it.texts() }.minBy { it.texts().size }
            .config[SemanticsActions.OnClick].action!!()
        waitFor("Training", "Brisk walk", "10:00")
    }
}
