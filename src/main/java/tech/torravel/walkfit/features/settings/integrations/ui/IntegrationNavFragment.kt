/*
 * Hosts the integrations navigation screen in a fragment. The start screen comes from the fragment
 * arguments under KEY_START_SCREEN, and Default is used when the arguments or that key are absent.
 */
package tech.torravel.walkfit.features.settings.integrations.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.core.os.BundleCompat
import dagger.hilt.android.AndroidEntryPoint
import tech.torravel.walkfit.features.settings.integrations.navigations.IntegrationStartScreen

@AndroidEntryPoint
class IntegrationNavFragment : Hilt_IntegrationNavFragment()  {
    @Composable
    override fun Content() {
        IntegrationNavScreen(
            startScreen = remember {
                // remember reads the bundle once while Content stays composed, so later
                // recompositions keep the same start screen.
                arguments?.let { BundleCompat.getSerializable(it, KEY_START_SCREEN, IntegrationStartScreen::class.java) }
                    ?: IntegrationStartScreen.Default
            },
        )
    }

    companion object {
        const val KEY_START_SCREEN = "KEY_START_SCREEN"
    }
}
