/*
 * Shows the insights intro screen inside a Hilt-injected bottom sheet and passes it the sheet's
 * current navigation controller.
 */
package tech.torravel.walkfit.features.history.statistics.ui.insights_intro

import androidx.compose.runtime.Composable
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class InsightsIntroBottomSheet: Hilt_InsightsIntroBottomSheet() {

    @Composable
    override fun ScreenContent() {
        InsightsIntroScreen(
            controller = rememberNavControllerState().value
        )
    }
}
