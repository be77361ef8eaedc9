package tech.torravel.walkfit.features.settings.personal_details

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.fragment.NavHostFragment
import com.walkfit.weightloss.steptracker.pedometer.R
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import server.ApiError
import tech.torravel.walkfit.ui.main.MainScreensTest
import tech.torravel.walkfit.ui.start.StartActivity

/**
 * Delete my data: from Personal details a signed-in user opens the delete sheet, enters their e-mail and
 * deletes; the server drops the account and the app, signed out, opens its start screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DeleteDataJobTest : MainScreensTest() {

    @Before
    fun signedInWithAPlan() {
        signIn()
        finishOnboarding()
    }

    @Test
    fun k3_theDeleteSheetOfPersonalDetailsDeletesTheAccountAndSignsOut() {
        val shell = openShell()
        // As the home screen's navigator does for a tap on the profile in its header
        NavHostFragment.findNavController(shell).navigate(R.id.action_walkfitHomeFragment_to_profile_nav)
        click(app.getString(R.string.settings_item_personal_details))
        waitFor(app.getString(R.string.label_height_title))
        repeat(3) { scrollDown(1000f) }

        click(app.getString(R.string.delete_text))
        waitFor(app.getString(R.string.delete_data_title))
        // The sheet's e-mail field, found by its placeholder
        nodes().last { SemanticsActions.SetText in it.config && app.getString(R.string.auth_email_field) in it.texts() }
            .config[SemanticsActions.SetText].action!!(AnnotatedString(EMAIL))
        waitFor(app.getString(R.string.delete_data_description_with_email))
        // The sheet lies over the details, whose own Delete item comes first
        nodes().last { SemanticsActions.OnClick in it.config && app.getString(R.string.action_delete) in it.texts() }
            .config[SemanticsActions.OnClick].action!!()

        await("the sheet to close") { idle(); app.getString(R.string.delete_data_title) !in texts() }
        // The main screen's effects wait for a screen of the root graph: the user leaves Personal details
        shell.requireActivity().onBackPressedDispatcher.onBackPressed()
        val main = shadowOf(shell.requireActivity())
        await("the start screen") { idle(); main.peekNextStartedActivity()?.component?.className == StartActivity::class.java.name }
        assertThrows(ApiError::class.java) { backend.login(JsonObject(mapOf("email" to JsonPrimitive(EMAIL), "password" to JsonPrimitive("secret-1")))) }
    }

    private companion object {
        const val EMAIL = "walker@example.com"
    }
}
