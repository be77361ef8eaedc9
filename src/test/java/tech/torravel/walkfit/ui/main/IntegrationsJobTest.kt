package tech.torravel.walkfit.ui.main

import android.Manifest
import androidx.navigation.fragment.NavHostFragment
import com.walkfit.weightloss.steptracker.pedometer.R
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * Integrations hub: from the settings hub, Integrations lists the sources of health data, and choosing
 * Google Fit (confirmed in the sheet) opens its connect screen; back leads out again to the hub.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class IntegrationsJobTest : MainScreensTest() {

    @Before
    fun signedIn() {
        shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION)
        signIn()
        finishOnboarding()
    }

    @Test
    fun l1_integrationsListTheSourcesAndGoogleFitOpensItsConnectScreen() {
        val shell = openShell()
        val navController = NavHostFragment.findNavController(shell)
        navController.navigate(R.id.action_walkfitHomeFragment_to_profile_nav)

        val fitbit = app.getString(R.string.health_fitbit)
        click(app.getString(R.string.settings_item_integrations))
        waitFor(app.getString(R.string.health_apple), app.getString(R.string.health_google_fit_legacy), fitbit)

        val connect = app.getString(R.string.google_fit_connect_text)
        click(app.getString(R.string.health_google_fit_legacy))
        click(app.getString(R.string.common_confirm))
        waitFor(connect, app.getString(R.string.google_fit_connect_button))

        // Back (once each screen has faded in) leaves the connect screen for the list, then the list for the hub
        val back = shell.requireActivity().onBackPressedDispatcher
        await("the connect screen alone") { idle(); fitbit !in texts() }
        back.onBackPressed()
        await("the list alone") { idle(); connect !in texts() && fitbit in texts() }
        back.onBackPressed()
        await("the settings hub") { idle(); navController.currentDestination?.id == R.id.profile }
    }
}
