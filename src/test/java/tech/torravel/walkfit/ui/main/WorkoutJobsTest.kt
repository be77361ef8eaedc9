package tech.torravel.walkfit.ui.main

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
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.walkfit.weightloss.steptracker.pedometer.R
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkCapabilities
import tech.torravel.walkfit.AppProcessTest

/**
 * E1 and E2: a signed-in user opens the Workouts tab, where the plans the app synced at its start from
 * the backend's catalogue stand by category, and opens a plan with its workout days.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@OptIn(ExperimentalComposeUiApi::class)
class WorkoutJobsTest : AppProcessTest() {

    private lateinit var shell: Fragment

    /** E1, then E2 from there (a second app start in this class did not reach the shell, left open). */
    @Test
    fun workoutsTabListsTheCataloguePlansAndAPlanOpensWithItsWorkoutDays() {
        openWorkoutsTab()
        click(PLAN)
        waitFor { WORKOUT in texts() && "0/1" in texts() }
    }

    /** Opens the shell as the splash hands over to it and picks the Workouts tab; waits for the catalogue's plan. */
    private fun openWorkoutsTab() {
        // A device's network is validated; Robolectric's is not, and the sync waits for a validated one
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork!!, capabilities)
        signIn()
        finishOnboarding()
        shell = openMain(Intent(app, MainActivity::class.java).putExtra("key_show_welcome", false))
        shell.requireView().requireViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.tabWorkouts
        waitFor { texts().containsAll(listOf(CATEGORY, PLAN)).also { if (!it) scrollPlans() } }
    }

    /** Scrolls the plans page on, as a user does to reach the plans below the recent activity. */
    private fun scrollPlans() {
        roots().flatMap { it.semanticsOwner.unmergedRootSemanticsNode.all() }
            .lastOrNull { SemanticsActions.ScrollBy in it.config }
            ?.let { it.config[SemanticsActions.ScrollBy].action!!(0f, 200f) }
    }

    // --- the Compose screens through their semantics -----------------------------------------

    private fun roots(): List<ViewRootForTest> {
        fun find(view: View): List<ViewRootForTest> = when (view) {
            is ViewRootForTest -> listOf(view)
            is ViewGroup -> (0 until view.childCount).flatMap { find(view.getChildAt(it)) }
            else -> emptyList()
        }
        return find(shell.requireActivity().window.decorView)
    }

    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    private fun SemanticsNode.texts(): List<String> = all().flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    private fun texts(): List<String> = roots().flatMap { it.semanticsOwner.unmergedRootSemanticsNode.texts() }

    /** Clicks the innermost clickable node that shows [text]. */
    private fun click(text: String) {
        roots().flatMap { it.semanticsOwner.unmergedRootSemanticsNode.all() }
            .filter { SemanticsActions.OnClick in it.config && text in it.texts() }
            .minBy { it.all().size }
            .config[SemanticsActions.OnClick].action!!()
        idle()
    }

    private fun idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        roots().forEach { it.measureAndLayoutForTest() }
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "Timed out; the screen shows ${texts()}" }
            idle()
            Thread.sleep(20)
        }
    }

    private companion object {
        // The backend stand-in's catalogue
        const val CATEGORY = "Weight loss"
        const val PLAN = "Walk into shape"
        const val WORKOUT = "First brisk walk"
    }
}
