/*
 * Previews StepGoalCategory with the ACTIVE info, wrapped in WalkFitPreview.
 */
package tech.torravel.walkfit.ui.onboarding.step_goal.a

import androidx.compose.runtime.Composable

@Composable
@LightDarkPreview
fun ObStepGoalAScreenPreviewActive() {
    WalkFitPreview {
        StepGoalCategory(info = StepGoalCategoryInfo.ACTIVE)
    }
}
