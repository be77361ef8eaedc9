/*
 * Extension functions give ProfileNavigatorImpl one call per settings destination, and each passes
 * a navigation id plus optional bundle arguments to the private navigate helper. The helper looks
 * up the activity's nav_host_fragment controller on every call, so these functions need that
 * activity to host a nav controller under that id. navigateIfExists then receives the id and the
 * bundle.
 */
package tech.torravel.walkfit.features.settings.profile.navigation

import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import tech.torravel.walkfit.R
import tech.torravel.walkfit.core_android.extensions.navigateIfExists
import tech.torravel.walkfit.features.settings.account.ui.AccountSettingsNavFragment
import tech.torravel.walkfit.navigation.ProfileNavigatorImpl
import tech.torravel.walkfit.ui.personal_plan.edit.EditPersonalPlanScreenType

/*
 * The settings hub's entries that ProfileNavigatorImpl does not declare, opened through the same
 * activity nav host it uses.
 */
private fun ProfileNavigatorImpl.navigate(id: Int, vararg args: Pair<String, Any?>) =
    activity.findNavController(R.id.nav_host_fragment).navigateIfExists(id, bundleOf(*args))

/**
 * This is the only call here that passes an EditPersonalPlanScreenType, and it fixes the
 * "screen_type" argument to PlanSettings.
 */
internal fun ProfileNavigatorImpl.openPlanSettings() = navigate(
    R.id.action_walkfitPlan,
    "screen_type" to EditPersonalPlanScreenType.PlanSettings,
)

internal fun ProfileNavigatorImpl.openUserDetails() = navigate(R.id.action_personalDetails)

/**
 * The key comes from AccountSettingsNavFragment's own constant, so the name of the argument is
 * defined in one place only.
 */
internal fun ProfileNavigatorImpl.openAccountSettings(hasAccount: Boolean) = navigate(
    R.id.action_bottom_navigation_to_account_settings,
    AccountSettingsNavFragment.KEY_HAS_ACCOUNT to hasAccount,
)

internal fun ProfileNavigatorImpl.openPersonalPlanCompleteScreen() = navigate(R.id.personalPlanCompletedFragment)

internal fun ProfileNavigatorImpl.openWidgets() = navigate(R.id.widgetsFragment)

internal fun ProfileNavigatorImpl.openIntegrations() = navigate(R.id.action_bottom_navigation_to_integrations)

internal fun ProfileNavigatorImpl.openReminders() = navigate(R.id.action_bottom_navigation_to_reminders)

internal fun ProfileNavigatorImpl.openGuides() = navigate(R.id.guidesFragment)

internal fun ProfileNavigatorImpl.openBlog() = navigate(R.id.action_bottom_navigation_to_blog)
