/*
 * Hilt-injected fragment whose Compose content is only the guides screen.
 */
package tech.torravel.walkfit.ui.settings.guides

import androidx.compose.runtime.Composable
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
internal class GuidesFragment : Hilt_GuidesFragment() {

    @Composable
    override fun Content() {
        GuidesScreen()
    }
}
