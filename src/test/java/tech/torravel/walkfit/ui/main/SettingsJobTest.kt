package tech.torravel.walkfit.ui.main

import androidx.navigation.fragment.NavHostFragment
import com.walkfit.weightloss.steptracker.pedometer.R
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * K2 personal details: a signed-in user with a personal plan opens the settings hub from the main shell and its
 * Personal details, which show the details the server holds for the account.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingsJobTest : MainScreensTest() {

    @Before
    fun signedInWithAPlan() {
        account.profile = JsonObject(account.profile + mapOf("units" to JsonPrimitive("metric"), "height" to JsonPrimitive(181)))
        signIn()
        finishOnboarding()
    }

    @Test
    fun k2_personalDetailsOpenFromTheSettingsHubOnTheAccountsDetails() {
        val shell = openShell()
        // As the home screen's navigator does for a tap on the profile in its header
        NavHostFragment.findNavController(shell).navigate(R.id.action_walkfitHomeFragment_to_profile_nav)

        click(app.getString(R.string.settings_item_personal_details))

        // The details the account has not given (its age, for one) show a dash
        waitFor("181 " + app.getString(R.string.unit_centimeters_short), "—")
    }
}
