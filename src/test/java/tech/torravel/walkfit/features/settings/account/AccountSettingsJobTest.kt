package tech.torravel.walkfit.features.settings.account

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import com.walkfit.weightloss.steptracker.pedometer.R
import java.time.Duration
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
import tech.torravel.walkfit.ui.main.MainScreensTest
import tech.torravel.walkfit.ui.start.StartActivity

/**
 * Account settings, opened from the settings hub: a signed-in user changes their password (a wrong current
 * password is refused with the app's message, then the right one changes it on the server) and logs out. A class apart
 * from the hub's other jobs (SettingsJobTest): after a password change or a log-out, a later test's app start in the
 * same JVM stayed on the main splash.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AccountSettingsJobTest : MainScreensTest() {

    @Before
    fun signedInWithAPlan() {
        signIn()
        finishOnboarding()
    }

    @Test
    fun b6_theUserChangesTheirPasswordAndLogsOut() {
        val main = shadowOf(openAccountSettings().requireActivity())
        click(app.getString(R.string.edit_account_password))
        waitFor(app.getString(R.string.change_password_title))

        changePassword(current = "not-$PASSWORD")
        await("the refusal") { idle(); ShadowToast.getTextOfLatestToast() != null }
        assertEquals(app.getString(R.string.change_password_toast_error_incorrect_old_password), ShadowToast.getTextOfLatestToast())

        changePassword(current = PASSWORD)
        await("the change") { idle(); ShadowToast.getTextOfLatestToast() == app.getString(R.string.change_password_toast_success) }
        // The server took the new password, and the old one no longer logs in
        backend.login(credentials(NEW_PASSWORD))
        assertThrows(ApiError::class.java) { backend.login(credentials(PASSWORD)) }

        // Back on Account settings, Log out asks first, then returns to the start screen
        click(app.getString(R.string.edit_account_log_out))
        waitFor(app.getString(R.string.edit_account_log_out_title))
        // The confirming sheet lies over the screen's own Log out button
        nodes().last { SemanticsActions.OnClick in it.config && app.getString(R.string.edit_account_log_out_confirm) in it.texts() }
            .config[SemanticsActions.OnClick].action!!()
        await("the start screen") { idle(); main.peekNextStartedActivity()?.component?.className == StartActivity::class.java.name }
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

    private companion object {
        const val NEW_PASSWORD = "longer-steps-2"
    }
}
