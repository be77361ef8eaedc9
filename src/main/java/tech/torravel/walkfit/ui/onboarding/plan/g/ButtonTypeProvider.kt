/*
 * Supplies preview parameters for plan G button previews. values is an empty sequence, so it
 * yields no button instances.
 */
package tech.torravel.walkfit.ui.onboarding.plan.g

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import tech.torravel.walkfit.models.testania.ScreenConfig

private class ButtonTypeProvider : PreviewParameterProvider<ScreenConfig.Plan.G.Button> {
    override val values: Sequence<ScreenConfig.Plan.G.Button>
        get() = emptySequence()
}
