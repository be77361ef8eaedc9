package tech.torravel.walkfit.components_compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import tech.torravel.walkfit.features.free_walk.ui.components.NoLocationPlaceholder
import tech.torravel.walkfit.features.settings.widgets.ui.feature_tour.components.WidgetsTourExplorePage
import tech.torravel.walkfit.features.workout.ui.player.components.ControlButton
import tech.torravel.walkfit.ui.onboarding.creating.d.content
import tech.torravel.walkfit.ui.onboarding.social_proof.f.SocialProofFScreenContent
import tech.torravel.walkfit.ui.onboarding.social_proof.g.ObSocialProofGScreenContent
import tech.torravel.walkfit.ui.onboarding.social_proof.h.ObSocialProofHScreenContent

// Recompose callback shared by several composables; switchId selects the one to call again.
class ScreenContentLambda : (Composer, Int) -> Unit {
    /**
     * Values 0 to 6 each pick a composable in invoke; any other value falls through to
     * ObSocialProofHScreenContent.
     */
    private val switchId: Int
    private val changedFlags: Int
    private val changedFlagsOther: Int
    private val modifier: Modifier
    private val onClick: () -> Unit

    constructor(
        changedFlags: Int,
        changedFlagsOther: Int,
        modifier: Modifier,
        onClick: () -> Unit
    ) {
        // This constructor takes no switchId and always selects case 4, the imported content
        // composable.
        this.switchId = 4
        this.modifier = modifier
        this.onClick = onClick
        this.changedFlags = changedFlags
        this.changedFlagsOther = changedFlagsOther
    }

    /**
     * The two constructors below differ only in parameter order; the caller supplies switchId.
     */
    constructor(
        changedFlags: Int,
        onClick: () -> Unit,
        modifier: Modifier,
        changedFlagsOther: Int,
        switchId: Int
    ) {
        this.switchId = switchId
        this.changedFlags = changedFlags
        this.onClick = onClick
        this.modifier = modifier
        this.changedFlagsOther = changedFlagsOther
    }

    constructor(
        onClick: () -> Unit,
        modifier: Modifier,
        changedFlags: Int,
        changedFlagsOther: Int,
        switchId: Int
    ) {
        this.switchId = switchId
        this.onClick = onClick
        this.modifier = modifier
        this.changedFlags = changedFlags
        this.changedFlagsOther = changedFlagsOther
    }

    /**
     * Re-invokes the chosen composable with the stored arguments; the changed value passed to
     * invoke is not used.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (switchId) {
            // Setting bit 0 of a changed mask is the Compose force flag, so the restarted call
            // recomposes. Cases 0 and 3 set it on the second mask; the rest set it on the first.
            0 -> ShareIcon(modifier, onClick, composer, changedFlags, updateChangedFlags(changedFlagsOther or 1))
            1 -> NoLocationPlaceholder(modifier, onClick, composer, updateChangedFlags(changedFlags or 1), changedFlagsOther)
            2 -> WidgetsTourExplorePage(modifier, onClick, composer, updateChangedFlags(changedFlags or 1), changedFlagsOther)
            3 -> ControlButton(modifier, onClick, composer, changedFlags, updateChangedFlags(changedFlagsOther or 1))
            4 -> content(modifier, onClick, composer, updateChangedFlags(changedFlags or 1), changedFlagsOther)
            5 -> SocialProofFScreenContent(modifier, onClick, composer, updateChangedFlags(changedFlags or 1), changedFlagsOther)
            6 -> ObSocialProofGScreenContent(modifier, onClick, composer, updateChangedFlags(changedFlags or 1), changedFlagsOther)
            else -> ObSocialProofHScreenContent(modifier, onClick, composer, updateChangedFlags(changedFlags or 1), changedFlagsOther)
        }
    }
}
