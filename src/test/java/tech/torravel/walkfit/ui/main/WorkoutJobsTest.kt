package tech.torravel.walkfit.ui.main

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.walkfit.weightloss.steptracker.pedometer.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * E1 and E2: a signed-in user opens the Workouts tab, where the plans the app synced at its start from
 * the backend's catalogue stand by category, and opens a plan with its workout days.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WorkoutJobsTest : MainScreensTest() {

    /** E1, then E2 from there (a second app start in this class did not reach the shell, left open). */
    @Test
    fun workoutsTabListsTheCataloguePlansAndAPlanOpensWithItsWorkoutDays() {
        openWorkoutsTab()
        click(PLAN)
        // The workout's 10-minute brisk walk at its pace's 6 km/h: 1 km, in the user's feet
        waitFor(WORKOUT, "0/1", "Distance", "3280 ft")
    }

    /** Opens the shell as the splash hands over to it and picks the Workouts tab; waits for the catalogue's plan. */
    private fun openWorkoutsTab() {
        validateNetwork()
        signIn()
        finishOnboarding()
        val shell = openShell()
        shell.requireView().requireViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.tabWorkouts
        // the plans stand below the recent activity: scrolled on as a user does
        await("the catalogue's plans") { idle(); texts().containsAll(listOf(CATEGORY, PLAN)).also { if (!it) scrollDown(200f) } }
    }

    private companion object {
        // The backend stand-in's catalogue
        const val CATEGORY = "Weight loss"
        const val PLAN = "Walk into shape"
        const val WORKOUT = "First brisk walk"
    }
}
