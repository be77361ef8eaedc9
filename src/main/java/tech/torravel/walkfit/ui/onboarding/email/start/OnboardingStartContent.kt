package tech.torravel.walkfit.ui.onboarding.email.start

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import tech.torravel.walkfit.ui.personal_plan.complete.PersonalPlanCompleteScreenContent

/**
 * Recomposition entry of the email start screen and of the personal plan completed screen,
 * selected by [switchingId].
 */
class OnboardingStartContent : (Composer, Int) -> Unit {
    /**
     * Set by the chosen constructor: 0 for the email start content, 1 for the personal plan
     * completed content.
     */
    val switchingId: Int
    val firstClick: () -> Unit
    val secondClick: () -> Unit
    val flag: Boolean
    val modifier: Modifier
    val changed: Int

    constructor(firstClick: () -> Unit, secondClick: () -> Unit, flag: Boolean, modifier: Modifier, changed: Int) {
        switchingId = 0
        this.firstClick = firstClick
        this.secondClick = secondClick
        this.flag = flag
        this.modifier = modifier
        this.changed = changed
    }

    /**
     * This has the same parameter types as the first constructor in a different order. The
     * position of flag selects id 1, and with it the meaning of firstClick and secondClick.
     */
    constructor(flag: Boolean, firstClick: () -> Unit, secondClick: () -> Unit, modifier: Modifier, changed: Int) {
        switchingId = 1
        this.flag = flag
        this.firstClick = firstClick
        this.secondClick = secondClick
        this.modifier = modifier
        this.changed = changed
    }

    override fun invoke(composer: Composer, scopeFlags: Int) {
        when (switchingId) {
            0 -> {
                val onContinueClick = firstClick
                val onCloseClick = secondClick
                // "changed or 1" marks the restarted call as forced, so it runs its body instead
                // of skipping.
                val changed1 = updateChangedFlags(changed or 1)
                ObEmailStartContent(changed1, composer, modifier, onContinueClick, onCloseClick, flag)
            }
            else -> {
                // For id 1, firstClick is the close handler and secondClick starts the plan.
                val onCloseClick = firstClick
                val onStartPlanClick = secondClick
                val changed1 = updateChangedFlags(changed or 1)
                PersonalPlanCompleteScreenContent(changed1, composer, modifier, onCloseClick, onStartPlanClick, flag)
            }
        }
    }
}
