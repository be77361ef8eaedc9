/*
 * Hilt-injected fragment whose content is the advanced settings Compose screen, shown through the
 * NavigationComposeFragment base.
 */
package tech.torravel.walkfit.features.settings.advanced.ui

import androidx.compose.runtime.Composable
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AdvancedSettingsFragment : NavigationComposeFragment() {

    @Composable
    override fun ScreenContent() {
        AdvancedSettingsScreen()
    }
}
