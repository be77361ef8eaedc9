/*
 * Holds a modifier and a click callback and, when invoked during composition, passes both to one
 * of eight composables chosen by an integer. The two-argument constructor fixes the choice to 4.
 * The three-argument constructor takes the choice from the caller.
 */
package tech.torravel.walkfit.components_compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import tech.torravel.walkfit.features.free_walk.ui.components.NoLocationPlaceholder
import tech.torravel.walkfit.features.settings.widgets.ui.feature_tour.components.WidgetsTourExplorePage
import tech.torravel.walkfit.features.workout.ui.player.components.ControlButton
import tech.torravel.walkfit.ui.onboarding.creating.d.content
import tech.torravel.walkfit.ui.onboarding.social_proof.f.SocialProofFScreenContent
import tech.torravel.walkfit.ui.onboarding.social_proof.g.ObSocialProofGScreenContent
import tech.torravel.walkfit.ui.onboarding.social_proof.h.ObSocialProofHScreenContent

// Recompose callback shared by several composables; switchId selects the one to call again.
class ScreenContentLambda {
    /**
     * Only 0 to 6 map to their own composable. Any other value, negative ones included, falls
     * through to ObSocialProofHScreenContent.
     */
    private val switchId: Int
    private val modifier: Modifier
    private val onClick: () -> Unit

    /**
     * Putting modifier first is what separates this overload from the three-argument one; it
     * always selects case 4.
     */
    constructor(
        modifier: Modifier,
        onClick: () -> Unit
    ) {
        this.switchId = 4
        this.modifier = modifier
        this.onClick = onClick
    }

    /**
     * The caller supplies switchId.
     */
    constructor(
        onClick: () -> Unit,
        modifier: Modifier,
        switchId: Int
    ) {
        this.switchId = switchId
        this.onClick = onClick
        this.modifier = modifier
    }

    @Composable
    operator fun invoke() {
        // Example: switchId 2 renders WidgetsTourExplorePage(modifier, onClick), and switchId 9
        // renders ObSocialProofHScreenContent(modifier, onClick).
        when (switchId) {
            0 -> ShareIcon(modifier, onClick)
            1 -> NoLocationPlaceholder(modifier, onClick)
            2 -> WidgetsTourExplorePage(modifier, onClick)
            3 -> ControlButton(modifier, onClick)
            4 -> content(modifier, onClick)
            5 -> SocialProofFScreenContent(modifier, onClick)
            6 -> ObSocialProofGScreenContent(modifier, onClick)
            else -> ObSocialProofHScreenContent(modifier, onClick)
        }
    }
}
