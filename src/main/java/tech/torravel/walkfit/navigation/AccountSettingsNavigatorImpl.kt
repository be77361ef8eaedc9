/*
 * Sends account-settings actions to destinations in the activity's nav_host_fragment controller.
 * Each method reads the same lazily found NavController and passes a destination or action id to
 * navigateIfExists. The method names do not match their targets: navigateBack opens the
 * delete-data sheet, and navigateToHome opens the delete-data warning.
 */
package tech.torravel.walkfit.navigation

import android.app.Activity
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.R
import tech.torravel.walkfit.core.utils.lazyNone
import tech.torravel.walkfit.core_android.extensions.navigateIfExists
import tech.torravel.walkfit.features.settings.account.navigation.AccountSettingsNavigator

@Bound
class AccountSettingsNavigatorImpl @Inject constructor(
    internal val activity: Activity,
) : AccountSettingsNavigator {

    /**
     * The lookup is wrapped in lazyNone, so it runs on the first .value read instead of in the
     * constructor. All three methods share this one controller.
     */
    private val navControllerLazy = lazyNone { activity.findNavController(R.id.nav_host_fragment) }

    override fun navigateBack() {
        // Edit account's ShowDeleteUserDataDialog: the delete-data sheet.
        navControllerLazy.value.navigateIfExists(R.id.deleteUserDataBottomSheet)
    }

    /**
     * Passes the email and a fixed screen_name of change_password_email under string keys, so the
     * target destination must read them under the same names.
     */
    override fun showMessage(email: String) {
        navControllerLazy.value.navigateIfExists(
            id = R.id.action_to_change_password_email,
            args = bundleOf(
                "email" to email,
                "screen_name" to "change_password_email",
            )
        )
    }

    override fun navigateToHome() {
        // Edit account's ShowDeleteDataWarning: the warning before deleting the data.
        navControllerLazy.value.navigateIfExists(R.id.deleteDataWarningFragment)
    }
}
