/*
 * Holds two history checks for a signed-in user who has finished onboarding. One switches the
 * bottom navigation to the history tab, opens insights and waits for the today and average labels.
 * The other saves a walk on the fake backend and runs the loading worker so the app has it. It
 * then opens the activity log and waits for the walk's name.
 */
package tech.torravel.walkfit.ui.main

import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.walkfit.weightloss.steptracker.pedometer.R
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.put
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * Activity log and insights: a signed-in user with a personal plan looks back at their walks.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HistoryJobsTest : MainScreensTest() {

    @Before
    fun signedInWithAPlan() {
        signIn()
        finishOnboarding()
    }

    @Test
    fun g3_theInsightsTabOfHistoryComparesTodayWithTheAverageDay() {
        val shell = openShell()
        shell.requireView().requireViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.tabHistory
        // Running the main looper lets the tab switch settle before the insights label is clicked.
        shadowOf(Looper.getMainLooper()).idle()

        click(app.getString(R.string.statistic_insights))

        waitFor(app.getString(R.string.stats_today_activity), app.getString(R.string.stats_today), app.getString(R.string.stats_average))
    }

    @Test
    fun g2_theActivityLogListsTheWalksKeptOnTheServer() {
        // Yesterday in UTC, in the yyyy-MM-dd HH:mm:ss form the record carries, so the walk lies
        // in the past.
        val created = LocalDateTime.now(ZoneOffset.UTC).minusDays(1).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
        backend.saveActivities(account, buildJsonArray {
            addJsonObject {
                put("client_id", "walk-1"); put("type", "free_walk"); put("created_at_utc", created); put("name", "Evening walk")
                put("calories", 120.0); put("steps", 4200); put("distance", 3100.0); put("time", 1_800_000)
                // The remaining keys are present with explicit nulls rather than left out of the
                // record.
                for (key in listOf("like", "difficulty", "training_plan_id", "workout_id", "position", "goal_type", "goal", "details", "gps_routes", "is_treadmill_enabled", "add_estimated_steps")) put(key, JsonNull)
            }
        })
        // Runs the loading worker before the shell opens, so the walk is already loaded when the
        // log is shown.
        runWorker("tech.torravel.walkfit.domain_impl.history.activities.workers.LoadHistoryActivitiesWorker")

        val shell = openShell()
        // The home screen's navigator opens the log through this action
        NavHostFragment.findNavController(shell).navigate(R.id.action_global_activity_log)

        waitFor(app.getString(R.string.history_list_title), "Evening walk")
    }
}
