/*
 * Previews StepGoalCategory with the LOW_ACTIVE info, wrapped in WalkFitPreview.
 */
package tech.torravel.walkfit.ui.onboarding.step_goal.a

import androidx.compose.runtime.Composable

@Composable
@LightDarkPreview
fun ObStepGoalAScreenPreviewLowActive() {
    WalkFitPreview {
        StepGoalCategory(info = StepGoalCategoryInfo.LOW_ACTIVE)
    }
}
