/*
 * Hilt-injected bottom sheet whose content just renders WidgetsIntroScreen, adding no state of its
 * own.
 */
package tech.torravel.walkfit.features.settings.widgets.ui.intro

import androidx.compose.runtime.Composable
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WidgetsIntroScreenBottomSheet : Hilt_WidgetsIntroScreenBottomSheet() {

    @Composable
    override fun Content() {
        WidgetsIntroScreen()
    }
}
