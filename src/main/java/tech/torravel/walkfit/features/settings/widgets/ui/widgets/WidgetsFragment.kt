/*
 * Hosts the widgets screen in a Hilt-enabled fragment whose Compose content is only WidgetsScreen.
 */
package tech.torravel.walkfit.features.settings.widgets.ui.widgets

import androidx.compose.runtime.Composable
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WidgetsFragment : Hilt_WidgetsFragment() {

    @Composable
    override fun Content() {
        WidgetsScreen()
    }

}
