package tech.torravel.walkfit.ui.main

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.walkfit.weightloss.steptracker.pedometer.R
import java.time.Duration
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import tech.torravel.walkfit.AppProcessTest

/**
 * The Home, Free walk and History tabs (the Workouts tab is in WorkoutJobsTest): a signed-in user with a personal plan
 * picks a tab in the bottom bar of the main shell; the tab's screen fills the tab container and shows what the job is about.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainTabsTest : AppProcessTest() {

    @Test
    fun homeTabShowsTheGreetingAndTodayInTheDaySelector() {
        assertTabShows(
            R.id.tabHome, "tech.torravel.walkfit.features.home.ui.home.HomeFragment",
            "Walker", LocalDate.now().dayOfMonth.toString(),
        )
    }

    @Test
    fun freeWalkTabShowsTheWalkSetUpWithItsStartButton() {
        assertTabShows(
            R.id.tabFreeWalk, "tech.torravel.walkfit.features.free_walk.ui.config.ConfigFreeWalkFragment",
            app.getString(R.string.free_walk_start),
        )
    }

    @Test
    fun historyTabShowsTheActivityStatistics() {
        assertTabShows(
            R.id.tabHistory, "tech.torravel.walkfit.features.statistics.ui.activity.ActivityFragment",
            app.getString(R.string.tab_bar_activity), app.getString(R.string.statistic_statistics),
        )
    }

    /** Opens the shell as the splash hands over to it, picks [tab] in the bar and waits for [expected] on its screen. */
    private fun assertTabShows(@IdRes tab: Int, screenClass: String, vararg expected: String) {
        signIn()
        finishOnboarding()
        val shell = openMain(Intent(app, MainActivity::class.java).putExtra("key_show_welcome", false))
        shell.requireView().requireViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = tab
        shadowOf(Looper.getMainLooper()).idle()

        val screen = shell.childFragmentManager.findFragmentById(R.id.fragment_container)
        assertEquals(screenClass, screen?.javaClass?.name)
        await("${expected.toList()} on ${screen!!.javaClass.simpleName}") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            texts(screen.view).containsAll(expected.toList())
        }
    }

    private fun texts(view: View?): List<String> {
        val root = view?.let(::findComposeRoot) ?: return emptyList()
        val out = mutableListOf<String>()
        fun walk(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
            node.children.forEach(::walk)
        }
        walk(root.semanticsOwner.unmergedRootSemanticsNode)
        return out
    }

    private fun findComposeRoot(view: View): ViewRootForTest? = when {
        view is ViewRootForTest -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findComposeRoot(view.getChildAt(it)) }
        else -> null
    }
}
