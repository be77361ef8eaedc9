/*
 * Hilt-enabled fragment that renders the widgets feature tour screen as its Compose content.
 */
package tech.torravel.walkfit.features.settings.widgets.ui.feature_tour

import androidx.compose.runtime.Composable
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt generates the Hilt_WidgetsFeatureTourFragment superclass from this annotation.
 */
@AndroidEntryPoint
class WidgetsFeatureTourFragment : Hilt_WidgetsFeatureTourFragment() {

    @Composable
    override fun Content() {
        WidgetsFeatureTourScreen()
    }
}
