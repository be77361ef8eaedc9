package tech.torravel.walkfit.ui.main

import androidx.navigation.fragment.NavHostFragment
import com.walkfit.weightloss.steptracker.pedometer.R
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import tech.torravel.fitapps_core_android.data_store.set
import tech.torravel.fitapps_nps.data.local.prefs.NpsPrefsManager

/**
 * A6: what the startup queue opens over Home as main opens for a signed-in user with a personal plan. (A class of
 * its own with one app start: a second start in one JVM stayed on the main splash.)
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartupQueueJobTest : MainScreensTest() {

    /**
     * On the third day the user is active (counted today, the survey not shown yet), which is a week's first day
     * after 10:00 with steps in last week: main opens the NPS survey, and once it is closed and main has been in front again,
     * last week's report.
     */
    @Test
    fun onTheThirdActiveDayMainOpensTheNpsSurveyAndOnAWeeksFirstDayAfterTenLastWeeksReport() {
        signIn()
        finishOnboarding()
        val restore = onTheWeeksFirstDayAt(15)
        try {
            account.intradays.clear()
            lastWeekHasSteps()
            runBlocking { NpsPrefsManager(app).run { activeDays.set(3); lastActiveDay.set(LocalDate.now()); npsShown.set(false) } }

            val main = launch()
            val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            await("the NPS survey") { idle(); host.navController.currentDestination?.id == R.id.npsBottomSheet }

            // The user closes it; the queue goes on when main is in front again
            host.navController.popBackStack()
            await("the survey closed") { idle(); host.navController.currentDestination?.id == R.id.homeFragment }
            pauseAndResume()
            await("the weekly report") { idle(); host.navController.currentDestination?.id == R.id.weeklyReportBottomSheet }
        } finally {
            restore()
        }
    }
}
