package tech.torravel.walkfit.ui.main

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.fragment.NavHostFragment
import com.walkfit.weightloss.steptracker.pedometer.R
import java.time.Duration
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import server.ApiError
import tech.torravel.walkfit.ui.start.StartActivity

/**
 * K2 personal details: a signed-in user with a personal plan opens the settings hub from the main shell and its
 * Personal details, which show the details the server holds for the account. B6: from the hub's Account settings
 * the user changes their password and signs out.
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

        waitFor("181 " + app.getString(R.string.unit_centimeters_short))
    }

    @Test
    fun b6_aWrongCurrentPasswordIsRefusedThenTheRightOneChangesThePassword() {
        openAccountSettings()
        click(app.getString(R.string.edit_account_password))
        waitFor(app.getString(R.string.change_password_title))
        try {
            changePassword(current = "not-$PASSWORD")
            await("the refusal") { idle(); ShadowToast.getTextOfLatestToast() != null }
            assertEquals(app.getString(R.string.change_password_toast_error_incorrect_old_password), ShadowToast.getTextOfLatestToast())

            changePassword(current = PASSWORD)
            await("the change") { idle(); ShadowToast.getTextOfLatestToast() == app.getString(R.string.change_password_toast_success) }
            // The server took the new password, and the old one no longer logs in
            backend.login(credentials(NEW_PASSWORD))
            assertThrows(ApiError::class.java) { backend.login(credentials(PASSWORD)) }
        } finally {
            account.password = PASSWORD // as the other tests sign in
        }
    }

    @Test
    fun b6_loggingOutOfAccountSettingsReturnsToTheStartScreen() {
        val main = shadowOf(openAccountSettings().requireActivity())
        click(app.getString(R.string.edit_account_log_out))
        waitFor(app.getString(R.string.edit_account_log_out_title))
        // The confirming sheet lies over the screen's own Log out button
        nodes().last { SemanticsActions.OnClick in it.config && app.getString(R.string.edit_account_log_out_confirm) in it.texts() }
            .config[SemanticsActions.OnClick].action!!()
        await("the start screen") { idle(); main.peekNextStartedActivity()?.component?.className == StartActivity::class.java.name }
    }

    /** Opens the settings hub's Account settings, once they show the account; returns the shell. */
    private fun openAccountSettings() = openShell().also { shell ->
        // As the home screen's navigator does for a tap on the profile in its header
        NavHostFragment.findNavController(shell).navigate(R.id.action_walkfitHomeFragment_to_profile_nav)
        click(app.getString(R.string.settings_item_account))
        waitFor(app.getString(R.string.edit_account_delete_account))
    }

    /** Types the current password and a new one (twice) into the change-password fields and saves. */
    private fun changePassword(current: String) {
        ShadowToast.reset()
        // A user takes longer than the Save button's debounce between two saves
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val fields = nodes().filter { SemanticsActions.SetText in it.config }.takeLast(3)
        for ((field, value) in fields.zip(listOf(current, NEW_PASSWORD, NEW_PASSWORD))) {
            field.config[SemanticsActions.SetText].action!!(AnnotatedString(value))
            idle()
        }
        click(app.getString(R.string.universal_save))
    }

    private fun credentials(password: String) = buildJsonObject { put("email", EMAIL); put("password", password) }

    private fun SemanticsNode.texts(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + children.flatMap { it.texts() }

    private companion object {
        const val EMAIL = "walker@example.com"
        const val PASSWORD = "secret-1"
        const val NEW_PASSWORD = "longer-steps-2"
    }
}
