/*
 * Hosts the account settings screen, passing it the has-account flag read from the fragment
 * arguments.
 */
package tech.torravel.walkfit.features.settings.account.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.Stable

import dagger.hilt.android.AndroidEntryPoint

@Stable
@AndroidEntryPoint
class AccountSettingsNavFragment : Hilt_AccountSettingsNavFragment() {

    @Composable
    override fun Content() {
        // Read once per composition; a missing key gives false, so the screen starts on account
        // creation.
        val hasAccount = remember { requireArguments().getBoolean(KEY_HAS_ACCOUNT) }
        AccountSettingsNavScreen(hasAccount = hasAccount)
    }

    companion object {
        const val KEY_HAS_ACCOUNT = "key_has_account"
    }
}
