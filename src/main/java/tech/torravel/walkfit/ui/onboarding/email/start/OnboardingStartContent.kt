/*
 * Stores the arguments for one of two composable contents and renders that content when invoked.
 * The constructor used picks which one, setting the id to 0 for the email start content and 1 for
 * the personal plan completed content. Both constructors take the same parameter types and differ
 * only in where the flag sits.
 */
package tech.torravel.walkfit.ui.onboarding.email.start

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import tech.torravel.walkfit.ui.personal_plan.complete.PersonalPlanCompleteScreenContent

/**
 * Recomposition entry of the email start screen and of the personal plan completed screen,
 * selected by [switchingId].
 */
class OnboardingStartContent {
    val switchingId: Int
    val firstClick: () -> Unit
    val secondClick: () -> Unit
    val flag: Boolean
    val modifier: Modifier

    constructor(firstClick: () -> Unit, secondClick: () -> Unit, flag: Boolean, modifier: Modifier) {
        switchingId = 0
        this.firstClick = firstClick
        this.secondClick = secondClick
        this.flag = flag
        this.modifier = modifier
    }

    /**
     * Putting the flag first selects id 1. Here firstClick becomes the close handler and
     * secondClick the start-plan handler, whereas for id 0 firstClick is the continue handler.
     */
    constructor(flag: Boolean, firstClick: () -> Unit, secondClick: () -> Unit, modifier: Modifier) {
        switchingId = 1
        this.flag = flag
        this.firstClick = firstClick
        this.secondClick = secondClick
        this.modifier = modifier
    }

    @Composable
    operator fun invoke() {
        // Both composables receive the modifier first and the flag last.
        when (switchingId) {
            0 -> {
                val onContinueClick = firstClick
                val onCloseClick = secondClick
                ObEmailStartContent(modifier, onContinueClick, onCloseClick, flag)
            }
            else -> {
                val onCloseClick = firstClick
                val onStartPlanClick = secondClick
                PersonalPlanCompleteScreenContent(modifier, onCloseClick, onStartPlanClick, flag)
            }
        }
    }
}
