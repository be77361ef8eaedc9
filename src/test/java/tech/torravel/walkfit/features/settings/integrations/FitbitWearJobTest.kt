package tech.torravel.walkfit.features.settings.integrations

import android.Manifest
import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.navigation.fragment.NavHostFragment
import com.walkfit.weightloss.steptracker.pedometer.R
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import tech.torravel.walkfit.ui.main.MainScreensTest

/**
 * Fitbit and Wear OS from the settings hub's Integrations: Fitbit connects through the server's sign-in flow and
 * becomes the source of steps, and choosing the pedometer again disconnects it on the server; Health
 * services (Wear OS) says when no watch is connected. One app start (a second start in the same JVM hung
 * before the shell showed).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FitbitWearJobTest : MainScreensTest() {

    @Before
    fun signedIn() {
        shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION)
        signIn()
        finishOnboarding()
    }

    @Test
    fun l4_healthServicesSayNoWatch_l3_fitbitConnectsThroughItsSignInAndTheHubDisconnectsIt() {
        NavHostFragment.findNavController(openShell()).navigate(R.id.action_walkfitHomeFragment_to_profile_nav)
        click(app.getString(R.string.settings_item_integrations))

        // With no watch, Health services says so and leads to the list of watches
        val fitbit = app.getString(R.string.health_fitbit)
        click(app.getString(R.string.health_diet_color))
        click(app.getString(R.string.common_confirm))
        waitFor(app.getString(R.string.wear_no_watch_text))
        click(app.getString(R.string.wear_no_watch_cta))
        assertTrue(nextStartedActivity()!!.dataString!!.startsWith("https://wearos.google.com/"))
        await("the Health services screen alone") { idle(); fitbit !in texts() }
        (main as ComponentActivity).onBackPressedDispatcher.onBackPressed()

        // Fitbit's sign-in page opens in the browser; the user allows access and it sends the browser on to the app
        click(fitbit)
        click(app.getString(R.string.common_confirm))
        val connect = app.getString(R.string.settings_choose_health_fitbit_connect_button)
        click(connect)
        var page: Intent? = null
        await("the sign-in page") { idle(); page = nextStartedActivity(); page != null }
        assertEquals(Intent.ACTION_VIEW, page!!.action)
        val signIn = URL(page!!.dataString).openConnection() as HttpURLConnection
        signIn.instanceFollowRedirects = false
        assertEquals(302, signIn.responseCode)
        newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(signIn.getHeaderField("Location"))))

        await("Fitbit connected and selected") { idle(); account.fitbitConnected && account.selectedSource == "fitbit" }
        await("the list again") { idle(); connect !in texts() && fitbit in texts() }

        // Switching back to the phone's pedometer disconnects Fitbit on the server
        click(app.getString(R.string.health_apple))
        click(app.getString(R.string.common_confirm))
        await("Fitbit disconnected") { idle(); !account.fitbitConnected && account.selectedSource == "pedometer" }
    }
}
