package tech.torravel.walkfit.features.settings.profile

import android.Manifest
import android.content.Intent
import android.net.Uri
import androidx.navigation.fragment.NavHostFragment
import com.walkfit.weightloss.steptracker.pedometer.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import tech.torravel.walkfit.ui.main.MainScreensTest

/**
 * Manage subscription & support: from the settings hub a signed-in Android user opens Google Play's
 * subscription management, and "Contact us" opens the support request page filled in with the account.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SubscriptionSupportJobTest : MainScreensTest() {

    @Before
    fun signedInWithAPlan() {
        // A user who has granted the app's runtime permissions, so that no permission request starts among the pages
        shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION, Manifest.permission.POST_NOTIFICATIONS)
        signIn()
        finishOnboarding()
    }

    @Test
    fun k1b_theSettingsHubOpensPlaySubscriptionsAndTheSupportRequest() {
        val shell = openShell()
        // As the home screen's navigator does for a tap on the profile in its header
        NavHostFragment.findNavController(shell).navigate(R.id.action_walkfitHomeFragment_to_profile_nav)
        waitFor(app.getString(R.string.settings_item_personal_details))
        repeat(3) { scrollDown(2000f) }
        val main = shadowOf(shell.requireActivity())

        click(app.getString(R.string.settings_item_cancel_subscription))
        await("Google Play") { idle(); main.peekNextStartedActivity() != null }
        // The billing stand-in holds no purchase, so the plain subscriptions page opens
        main.nextStartedActivity.let {
            assertEquals(Intent.ACTION_VIEW, it.action)
            assertEquals("https://play.google.com/store/account/subscriptions", it.dataString)
        }

        click(app.getString(R.string.settings_item_contact_us))
        await("the support page") { idle(); main.peekNextStartedActivity() != null }
        val support = Uri.parse(main.nextStartedActivity.dataString)
        assertEquals("contact-us.example", support.host)
        assertEquals(listOf(account.id.toString(), "walker@example.com"), listOf(support.getQueryParameter("user_id"), support.getQueryParameter("email")))
    }
}
