package tech.torravel.walkfit.ui.main

import com.google.android.material.bottomnavigation.BottomNavigationView
import androidx.navigation.fragment.NavHostFragment
import com.walkfit.weightloss.steptracker.pedometer.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * A signed-in user opens the Workouts tab, where the plans the app synced at its start from
 * the backend's catalogue stand by category, and opens a plan with its workout days.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WorkoutJobsTest : MainScreensTest() {

    /**
     * The Workouts tab, then from there the workout program's tile opens the plans list (plansListFragment), where a plan
     * opens with its workout days (a second app start in this class did not reach the shell, left open).
     */
    @Test
    fun workoutsTabListsTheCataloguePlansAndAPlanOpensWithItsWorkoutDays() {
        val host = openWorkoutsTab()
        click(PROGRAM)
        await("the plans list") { idle(); host.navController.currentDestination?.id == R.id.plansListFragment }
        await("the plans list's plan") { idle(); PLAN in texts() || false.also { scrollDown(200f) } }
        click(PLAN)
        // The workout's 10-minute brisk walk at its pace's 6 km/h: 1 km, in the user's feet
        waitFor(WORKOUT, "0/1", "Distance", "3280 ft")
    }

    /** Opens the shell as the splash hands over to it and picks the Workouts tab; waits for the catalogue's plan. */
    private fun openWorkoutsTab(): NavHostFragment {
        validateNetwork()
        signIn()
        finishOnboarding()
        val shell = openShell()
        shell.requireView().requireViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.tabWorkouts
        // the plans stand below the recent activity: scrolled on as a user does
        await("the catalogue's plans") { idle(); texts().containsAll(listOf(PROGRAM, CATEGORY, PLAN)).also { if (!it) scrollDown(200f) } }
        return shell.requireActivity().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    }

    private companion object {
        // The backend stand-in's catalogue: category 1 is the workout program
        const val PROGRAM = "Walking"
        const val CATEGORY = "Weight loss"
        const val PLAN = "Walk into shape"
        const val WORKOUT = "First brisk walk"
    }
}
