/*
 * Hilt-injected fragment whose Compose content is just the LegalScreen composable.
 */
package tech.torravel.walkfit.ui.settings.legal

import androidx.compose.runtime.Composable
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LegalFragment : Hilt_LegalFragment() {
    @Composable
    override fun ScreenContent() {
        LegalScreen()
    }
}
