package tech.torravel.walkfit.ui.main

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import androidx.work.workDataOf
import com.walkfit.weightloss.steptracker.pedometer.R
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * Awards and streaks: a signed-in user with a personal plan (8,000 steps a day) reaches them
 * from the main shell; the rules that grant streaks and awards from the days walked.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProgressJobsTest : MainScreensTest() {

    private val today = LocalDate.now()

    @Before
    fun signedInWithAPlan() {
        // The backend outlives each test's app: its account starts each test with no progress
        with(account) { intradays.clear(); streaks.clear(); awards.clear(); challenges.clear(); reminders.clear() }
        signIn()
        finishOnboarding()
    }

    @Test
    fun h1_h2_theAchievementsOpenFromHomeOnTheirStreaksAndAwards() {
        val shell = openShell()
        // As the home screen's navigator does for a tap on the streak count in its header
        NavHostFragment.findNavController(shell).navigate(R.id.wallOfFameFragment)

        waitFor(
            app.getString(R.string.achievements_title),
            app.getString(R.string.achievements_streaks_title),
            app.getString(R.string.achievements_awards_title),
        )
    }

    /** The streaks page's "See all" of its wins is laid out with room for its label. */
    @Test
    fun theStreakWinsSeeAllShowsItsLabel() {
        val shell = openShell()
        NavHostFragment.findNavController(shell).navigate(R.id.wallOfFameFragment)
        val seeAll = app.getString(R.string.see_all)
        waitFor(seeAll)

        val labels = nodes().filter { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == seeAll } }
        assertTrue("no width for See all: ${labels.map { it.size }}", labels.isNotEmpty() && labels.all { it.size.width > 0 })
    }

    /**
     * Streak and award rules: days that reach the plan's goal, loaded from the server in order, build one streak and win
     * its awards.
     */
    @Test
    fun daysReachingTheGoalInARowBuildAStreakAndWinStreakAndStepAwards() {
        // The plan of a returning user covers the past days
        db { it.execSQL("UPDATE personal_plan_goals SET start_date = ?", arrayOf("1900-01-01")) }
        postSteps((1L..3L).associate { today.minusDays(it) to 9000 })

        runWorker(
            "tech.torravel.walkfit.domain_impl.history.daily_goals.workers.LoadDailyGoalsWorker",
            workDataOf("sort_order" to "asc", "process_daily_goals" to true),
        )

        db { db ->
            db.rawQuery("SELECT start_date, end_date FROM daily_goal_steaks", null).use {
                assertTrue(it.moveToFirst())
                assertEquals(today.minusDays(3).toString() to today.minusDays(1).toString(), it.getString(0) to it.getString(1))
                assertEquals(1, it.count)
            }
            val awards = db.rawQuery("SELECT type, times_achieved FROM awards", null).use {
                generateSequence { if (it.moveToNext()) it.getString(0) to it.getInt(1) else null }.toMap()
            }
            assertEquals(mapOf("1d_streak" to 1, "3d_streak" to 1, "5k_steps" to 3), awards)
        }
    }
}
