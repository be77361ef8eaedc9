/*
 * Shows ObPlanGContent at full size in its button variant, with a continue callback that does
 * nothing, so the layout can be viewed on its own.
 */
package tech.torravel.walkfit.ui.onboarding.plan.g

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import tech.torravel.walkfit.models.testania.ScreenConfig

@Composable
private fun ObPlanGContentPreview() {
    ObPlanGContent(
        button = ScreenConfig.Plan.G.Button.WITH_BUTTON,
        onContinue = {},
        modifier = Modifier.fillMaxSize(),
    )
}
