package tech.torravel.walkfit.features.settings.profile.ui.settings

import androidx.compose.runtime.Composable
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt generates the Hilt_SettingsFragment base from this annotation, so the two must stay
 * together.
 */
@AndroidEntryPoint
class SettingsFragment : Hilt_SettingsFragment() {


    @Composable
    override fun Content() {
        SettingsScreen()
    }
}
