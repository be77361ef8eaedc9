package tech.torravel.walkfit.ui.main

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.fragment.NavHostFragment
import com.walkfit.weightloss.steptracker.pedometer.R
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import server.ApiError
import tech.torravel.walkfit.ui.start.StartActivity

/**
 * Personal details: a signed-in user with a personal plan opens the settings hub from the main shell and its
 * Personal details, which show the details the server holds for the account. Then the hub's Account settings delete
 * the account's data.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// Account deletion last: after it, a later test's app start stayed on the main splash
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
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

    @Test
    fun k3_accountSettingsDeleteTheAccountsDataAndSignOut() {
        val main = shadowOf(openAccountSettings().requireActivity())
        click(app.getString(R.string.edit_account_delete_account))
        waitFor(app.getString(R.string.delete_data_title))
        nodes().last { SemanticsActions.SetText in it.config && app.getString(R.string.auth_email_field) in it.texts() }
            .config[SemanticsActions.SetText].action!!(AnnotatedString(EMAIL))
        waitFor(app.getString(R.string.delete_data_description_with_email))
        click(app.getString(R.string.action_delete))

        // The sheet closes once the deletion and its sign-out are done
        await("the sheet to close") { idle(); app.getString(R.string.delete_data_title) !in texts() }
        await("the start screen") { idle(); main.peekNextStartedActivity()?.component?.className == StartActivity::class.java.name }
        // The server no longer holds the account
        assertThrows(ApiError::class.java) { backend.login(credentials(PASSWORD)) }
    }
}
