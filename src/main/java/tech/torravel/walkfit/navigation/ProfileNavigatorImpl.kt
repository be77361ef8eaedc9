/*
 * Maps profile and settings actions to NavController calls on the activity's nav_host_fragment
 * host. The controller is found once, on first use, and shared through the navController getter.
 * Most methods open a fixed destination or action with no arguments. openGuidesPayment takes its
 * target id from the screen model, and setAnalyticsEnabled is the only method that passes a
 * bundle.
 */
package tech.torravel.walkfit.navigation

import android.app.Activity
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.findNavController
import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.R
import tech.torravel.walkfit.core.utils.lazyNone
import tech.torravel.walkfit.core_android.extensions.navigateIfExists
import tech.torravel.walkfit.features.settings.profile.navigation.ProfileNavigator
import tech.torravel.walkfit.models.testania.testania_screen.payment.guides.GuidesPaymentTestaniaFlowScreen
import tech.torravel.walkfit.ui.onboarding.navigation.getScreenLayoutRes
import tech.torravel.walkfit.ui.personal_plan.edit.EditPersonalPlanScreenType

@Bound
internal class ProfileNavigatorImpl @Inject constructor(
    internal val activity: Activity,
) : ProfileNavigator {

    private val navControllerLazy = lazyNone {
        activity
            .findNavController(R.id.nav_host_fragment)
    }

    private val navController: NavController
        get() = navControllerLazy.value

    override fun navigateBack() {
        // Back goes through the profile-to-home action rather than popping the back stack.
        navController.navigateIfExists(R.id.action_profile_to_home)
    }

    override fun openPersonalGoals() {
        navController.navigateIfExists(R.id.personalGoalsFragment)
    }

    override fun openGuidesPayment(screen: GuidesPaymentTestaniaFlowScreen) {
        // The target id is not fixed here. It comes from getScreenLayoutRes on the screen model,
        // so which destination opens depends on that mapping.
        navController.navigateIfExists(screen.getScreenLayoutRes())
    }

    override fun openLegal() {
        navController.navigateIfExists(R.id.privacyPoliciesFragment)
    }

    override fun openPrivacyPolicy() {
        // Reaches the same privacyPoliciesFragment destination as openLegal.
        navController.navigateIfExists(R.id.privacyPoliciesFragment)
    }

    override fun openTermsOfUse() {
        navController.navigateIfExists(R.id.termsOfUseFragment)
    }

    override fun setAnalyticsEnabled(hasAccount: Boolean) {
        // Navigates through the personal details action and passes hasAccount under
        // key_has_account for the destination to read. The key string must match on both sides.
        navController.navigateIfExists(
            actionId = R.id.action_personalDetails,
            args = bundleOf("key_has_account" to hasAccount)
        )
    }

    override fun openHelp() {
        navController.navigateIfExists(R.id.contactUsFragment)
    }

    override fun openSubscription() {
        navController.navigateIfExists(R.id.subscriptionFragment)
    }

    override fun openAbout() {
        navController.navigateIfExists(R.id.aboutFragment)
    }

    override fun signOut() {
        navController.navigateIfExists(R.id.action_profile_to_signOutFragment)
    }
}
