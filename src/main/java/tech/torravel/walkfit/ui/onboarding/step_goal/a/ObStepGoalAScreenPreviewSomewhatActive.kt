/*
 * Previews StepGoalCategory with the SOMEWHAT_ACTIVE info, wrapped in WalkFitPreview.
 */
package tech.torravel.walkfit.ui.onboarding.step_goal.a

import androidx.compose.runtime.Composable

@Composable
@LightDarkPreview
fun ObStepGoalAScreenPreviewSomewhatActive() {
    WalkFitPreview {
        StepGoalCategory(info = StepGoalCategoryInfo.SOMEWHAT_ACTIVE)
    }
}
