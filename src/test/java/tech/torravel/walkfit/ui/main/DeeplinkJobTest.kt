package tech.torravel.walkfit.ui.main

import android.content.Intent
import com.walkfit.weightloss.steptracker.pedometer.R
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import tech.torravel.walkfit.ui.splash.SplashActivity

/** A5 deeplinks: a tapped deep-link push opens main on the screen it names. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DeeplinkJobTest : MainScreensTest() {

    @Before
    fun signedInWithAPlan() {
        signIn()
        finishOnboarding()
    }

    @Test
    fun a5_aDeepLinkPushForTheSettingsOpensTheReminders() {
        // The extras a Reteno push of type deep_link carries into main
        launch(Intent(app, MainActivity::class.java).putExtra("push_type", "deep_link").putExtra("deep_link_value", "settings_screen"))

        waitFor(app.getString(R.string.glp_reminders_screen_title_reminders))
    }

    /** J3: the tapped push goes through the splash, which hands its extras to main; main opens the Workouts tab's challenges. */
    @Test
    fun j3_aTappedDeepLinkPushForTheChallengesOpensThemThroughTheSplash() {
        val push = Intent(app, SplashActivity::class.java).putExtra("push_type", "deep_link").putExtra("deep_link_value", "challenges_list")
        val splash = Robolectric.buildActivity(SplashActivity::class.java, push).create().start().postCreate(null).resume().get()
        await("the splash to hand over") { shadowOf(splash).peekNextStartedActivity() != null }
        val host = launch(shadowOf(splash).nextStartedActivity).supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        await("the Workouts tab") {
            idle()
            val shell = host.childFragmentManager.primaryNavigationFragment?.takeIf { host.navController.currentDestination?.id == R.id.homeFragment }
            shell?.view?.findViewById<BottomNavigationView>(R.id.bottom_navigation)?.selectedItemId == R.id.tabWorkouts
        }
        waitFor(app.getString(R.string.challenge_subgroup_special))
    }
}
