/*
 * Hilt-injected fragment that fills its ScreenContent slot with the ConfigFreeWalkScreen
 * composable.
 */
package tech.torravel.walkfit.ui.free_walk.config

import androidx.compose.runtime.Composable
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ConfigFreeWalkFragment : Hilt_ConfigFreeWalkFragment() {

    @Composable
    override fun ScreenContent() {
        ConfigFreeWalkScreen()
    }
}
