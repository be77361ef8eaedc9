package tech.torravel.walkfit.ui.main

import android.content.Intent
import com.walkfit.weightloss.steptracker.pedometer.R
import org.junit.Before
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import tech.torravel.walkfit.ui.splash.SplashActivity

/** Deeplinks: a tapped deep-link push opens main on the screen it names. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// Last: after it (main on the reminders over its splash) or after the rate-us sheet, a later test's app start stayed
// on the main splash
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class DeeplinkJobTest : MainScreensTest() {

    @Before
    fun signedInWithAPlan() {
        signIn()
        finishOnboarding()
    }

    @Test
    fun z_a5_aDeepLinkPushForTheSettingsOpensTheReminders() {
        // The extras a Reteno push of type deep_link carries into main
        launch(Intent(app, MainActivity::class.java).putExtra("push_type", "deep_link").putExtra("deep_link_value", "settings_screen"))

        waitFor(app.getString(R.string.glp_reminders_screen_title_reminders))
    }

    /** The tapped push goes through the splash, which hands its extras to main; main opens the Workouts tab's challenges. */
    @Test
    fun j3_aTappedDeepLinkPushForTheChallengesOpensThemThroughTheSplash() {
        val host = launchThroughSplash("challenges_list")
        await("the Workouts tab") {
            idle()
            val shell = host.childFragmentManager.primaryNavigationFragment?.takeIf { host.navController.currentDestination?.id == R.id.homeFragment }
            shell?.view?.findViewById<BottomNavigationView>(R.id.bottom_navigation)?.selectedItemId == R.id.tabWorkouts
        }
        waitFor(app.getString(R.string.challenge_subgroup_special))
    }

    /** A rate_us push tapped at launch opens the rate-us sheet (the default mode's own) over Home. */
    @Test
    fun k11_aTappedRateUsPushOpensTheRateUsSheetThroughTheSplash() {
        val host = launchThroughSplash("rate_us")
        await("the rate-us sheet over Home") {
            idle()
            host.navController.currentDestination?.id == R.id.rate_us_dialog && host.navController.currentBackStack.value.any { it.destination.id == R.id.homeFragment }
        }
        waitFor(app.getString(R.string.label_give_rating))
    }

    /** The tapped push goes through the splash, which hands its extras to main; returns main's nav host. */
    private fun launchThroughSplash(deepLinkValue: String): NavHostFragment {
        val push = Intent(app, SplashActivity::class.java).putExtra("push_type", "deep_link").putExtra("deep_link_value", deepLinkValue)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, push).create().start().postCreate(null).resume().get()
        await("the splash to hand over") { shadowOf(splash).peekNextStartedActivity() != null }
        return launch(shadowOf(splash).nextStartedActivity).supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    }
}
