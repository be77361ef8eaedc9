package tech.torravel.walkfit.ui.payment

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.TextLayoutResult
import androidx.navigation.fragment.NavHostFragment
import com.walkfit.weightloss.steptracker.pedometer.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import tech.torravel.walkfit.PlayStore
import tech.torravel.walkfit.ui.main.MainScreensTest

/**
 * The paywall at startup: a signed-in user without a paid plan opens the app; once its startup checks are done,
 * main opens the default flow's paywall over Home with the store's plans (Google Play's store stood in,
 * holding no purchase), and Back returns to Home.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [PlayStore::class])
class StartupPaywallJobTest : MainScreensTest() {

    @Test
    fun c1_theUnpaidUsersStartupPaywallOffersThePlansAndBackReturnsHome() {
        signIn()
        finishOnboarding()
        val host = launch().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        await("the paywall") { idle(); host.navController.currentDestination?.id == R.id.unlockC33Fragment }
        // The store's plans of the flow's unlock screen, at the store's price
        waitFor("Get your personal plan", "1 month", "3 months", "12 months", "\$9.99", "Continue")
        // The chosen plan's billing line names its period
        waitFor("\$9.99 per year. Cancel anytime.")
        // A plan card's period line sits under its price, clear of the price button below it
        val (_, price, period, button) = nodes().filter { it.texts().singleOrNull() in setOf("1 month", "\$9.99") }.map { it.boundsInRoot }
        assertTrue("$price $period $button", period.top - price.bottom < button.top - period.bottom)
        // The chosen plan's badge on its white ground reads in the theme's blue, the others' in white
        fun color(badge: String) = nodes().single { it.texts() == listOf(badge) }.let { node ->
            mutableListOf<TextLayoutResult>().also { node.config[SemanticsActions.GetTextLayoutResult].action!!(it) }.single().layoutInput.style.color
        }
        assertEquals(listOf(R.color.compose_blue_common, R.color.compose_white_common).map { Color(host.requireContext().getColor(it)) }, listOf(color("SAVE 91%"), color("SAVE 66%")))
        // and the 3-month plan's names its count
        click("3 months")
        waitFor("\$9.99 per 3 months. Cancel anytime.")
        host.requireActivity().onBackPressedDispatcher.onBackPressed()
        await("Home") { idle(); host.navController.currentDestination?.id == R.id.homeFragment }
    }
}
