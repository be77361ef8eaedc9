package tech.torravel.walkfit.features

import android.content.Context
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.core.os.bundleOf
import androidx.navigation.Navigation
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.provider.FirebaseInitProvider
import com.walkfit.weightloss.steptracker.pedometer.BuildConfig
import com.walkfit.weightloss.steptracker.pedometer.R
import dagger.hilt.EntryPoints
import io.ktor.server.engine.EmbeddedServer
import io.ktor.server.engine.embeddedServer
import io.ktor.server.netty.Netty
import java.time.Duration
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import server.ApiError
import server.Backend
import server.walkFitApi
import tech.torravel.walkfit.di.entry_points.InteractorsEntryPoint
import tech.torravel.walkfit.features.settings.account.ui.AccountSettingsNavFragment
import tech.torravel.walkfit.ui.main.MainActivity
import tech.torravel.walkfit.ui.start.StartActivity

/**
 * The account jobs of a returning user (login, password reset, account settings), from the
 * start screen of the real App and its graph, driven through the Compose screens' semantics, against
 * the backend stand-in holding that user's account.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@OptIn(ExperimentalComposeUiApi::class)
// In name order, account settings last: after its MainActivity, a later test's start screen no longer answered
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class AccountJobsTest {

    private val backend = Backend()
    private lateinit var server: EmbeddedServer<*, *>
    private lateinit var startController: ActivityController<StartActivity>
    private val start: StartActivity get() = startController.get()
    private var main: ActivityController<MainActivity>? = null

    @Before
    fun openLoginFromStartScreen() {
        backend.signUp(JsonObject(mapOf("email" to JsonPrimitive(EMAIL), "password" to JsonPrimitive(PASSWORD))))
        val port = java.net.ServerSocket(0).use { it.localPort }
        server = embeddedServer(Netty, port = port) { walkFitApi(backend) }.start(wait = false)
        System.setProperty("walkfit.api.url", "http://localhost:$port/")
        BuildConfig.API_URL = System.getProperty("walkfit.api.url") // read when BuildConfig loads
        // A device has an ANDROID_ID, which the app sends with its auth requests; Robolectric sets none
        val context = ApplicationProvider.getApplicationContext<Context>()
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "${BuildConfig.APPLICATION_ID}.firebaseinitprovider")
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${BuildConfig.APPLICATION_ID}.androidx-startup")
        startController = Robolectric.buildActivity(StartActivity::class.java).setup()
        click(R.string.start_secondary_button)
        waitFor { R.string.login_title.text in texts() }
    }

    @After
    fun closeAppAndBackend() {
        // Ends the screen and its view models, as leaving the app does; left running, they kept the
        // next test's start screen from answering
        startController.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
        // Robolectric answers the pedometer service's unbinding (on stop) with
        // onServiceDisconnected(null), which Android never calls on unbind
        main?.let { runCatching { it.pause().stop() }; it.destroy() }
        server.stop(0, 0)
    }

    @Test
    fun b4_userWithAnAccountLogsInAndReachesMain() {
        enter(R.string.login_email_label, EMAIL)
        enter(R.string.login_password_label, PASSWORD)
        click(R.string.login_button)
        waitFor { shadowOf(start).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(start).nextStartedActivity.component?.className)
        assertTrue(authorized())
    }

    @Test
    fun b4_wrongPasswordIsRefusedAndKeepsTheUserOnLogin() {
        enter(R.string.login_email_label, EMAIL)
        enter(R.string.login_password_label, "not-$PASSWORD")
        click(R.string.login_button)
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(R.string.login_error_invalid_credentials.text, ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(start).peekNextStartedActivity())
    }

    @Test
    fun b5_forgottenPasswordIsResetAndTheUserIsToldToCheckTheirMail() {
        enter(R.string.login_email_label, EMAIL)
        click(R.string.login_forgot_password)
        waitFor { R.string.recover_enter_email.text in texts() }
        click(R.string.action_resend) // the email typed on the login screen is carried over
        waitFor { R.string.change_password_temp_mail_confirmation.text in texts() }
        assertTrue(start.getString(R.string.change_password_temp_mail_additional_description, EMAIL) in texts())
        // The backend replaced the password with the temporary one it mails
        assertThrows(ApiError::class.java) {
            backend.login(JsonObject(mapOf("email" to JsonPrimitive(EMAIL), "password" to JsonPrimitive(PASSWORD))))
        }
    }

    @Test
    fun b6_loggedInUserChangesTheirEmailInAccountSettings() {
        enter(R.string.login_email_label, EMAIL)
        enter(R.string.login_password_label, PASSWORD)
        click(R.string.login_button)
        waitFor { shadowOf(start).peekNextStartedActivity() != null }
        main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(start).nextStartedActivity).setup()
        // As the profile screen opens account settings for a user with an account
        Navigation.findNavController(main!!.get(), R.id.nav_host_fragment)
            .navigate(R.id.accountSettingFragment, bundleOf(AccountSettingsNavFragment.KEY_HAS_ACCOUNT to true))
        waitFor { EMAIL in texts() }
        enter(EMAIL, NEW_EMAIL)
        click(R.string.save)
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(R.string.edit_account_email_changed.text, ShadowToast.getTextOfLatestToast())
        // The backend holds the new email: it logs in (ApiError otherwise)
        backend.login(JsonObject(mapOf("email" to JsonPrimitive(NEW_EMAIL), "password" to JsonPrimitive(PASSWORD))))
    }

    private fun authorized(): Boolean = runBlocking {
        EntryPoints.get(ApplicationProvider.getApplicationContext(), InteractorsEntryPoint::class.java)
            .isUserAuthorizedInteractor.isUserAuthorized()
    }

    // --- driving the Compose screens through their semantics ---------------------------------

    private val Int.text: String get() = start.getString(this)

    /** The Compose views of the screen in front (a fragment's screen has its own). */
    private fun composeRoots(): List<ViewRootForTest> {
        fun find(view: View): List<ViewRootForTest> = when (view) {
            is ViewRootForTest -> listOf(view)
            is ViewGroup -> (0 until view.childCount).flatMap { find(view.getChildAt(it)) }
            else -> emptyList()
        }
        return find((main?.get() ?: start).window.decorView)
    }

    private fun nodes(): List<SemanticsNode> = composeRoots().flatMap { it.semanticsOwner.unmergedRootSemanticsNode.all() }

    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    /** The texts shown, a field's content included. */
    private fun SemanticsNode.texts(): List<String> = all().flatMap { node ->
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text)
    }

    private fun texts(): List<String> = composeRoots().flatMap { it.semanticsOwner.unmergedRootSemanticsNode.texts() }

    /** The innermost node that offers [action] and shows [text] (itself or in its content). */
    private fun nodeWith(text: String, action: (SemanticsNode) -> Boolean): SemanticsNode =
        nodes().filter { action(it) && text in it.texts() }.minBy { it.all().size }

    private fun click(label: Int) {
        nodeWith(label.text) { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!()
        idle()
    }

    /** Types [value] into the field whose placeholder is [placeholder]. */
    private fun enter(placeholder: Int, value: String) = enter(placeholder.text, value)

    /** Types [value] into the field that shows [shown] (its placeholder or content). */
    private fun enter(shown: String, value: String) {
        nodeWith(shown) { SemanticsActions.SetText in it.config }
            .config[SemanticsActions.SetText].action!!(AnnotatedString(value))
        idle()
    }

    /**
     * Runs the main looper half a second on; Robolectric lays out the Compose view only when asked
     * (a screen that subcomposes, like a Scaffold, would otherwise stay empty).
     */
    private fun idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        composeRoots().forEach { it.measureAndLayoutForTest() }
    }

    /** Lets the app's coroutines, the backend and the main looper run until [done] holds. */
    private fun waitFor(done: () -> Boolean) {
        repeat(400) {
            if (done()) return
            idle()
            Thread.sleep(10)
        }
        error("timed out; the screen shows ${texts()}")
    }

    private companion object {
        const val EMAIL = "walker@example.com"
        const val PASSWORD = "steps-2024"
        const val NEW_EMAIL = "walker@example.org"
    }
}
