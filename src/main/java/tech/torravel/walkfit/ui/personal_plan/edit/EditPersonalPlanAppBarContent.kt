/*
 * Reads the slider and image states and passes their current values, the screen type and the
 * premium-alert callback to EditPersonalPlanAppBar.
 */
package tech.torravel.walkfit.ui.personal_plan.edit

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Composable
private fun EditPersonalPlanAppBarContent(
    instruction: EditPersonalPlanScreenType,
    sliderEnabledState: MutableState<Boolean>,
    imageVisibleState: MutableState<Boolean>,
    openRestartPremiumTrialAlert: () -> Unit
) {
    // Reading each value here makes this composable recompose when either state changes.
    EditPersonalPlanAppBar(
        screenType = instruction,
        sliderEnabled = sliderEnabledState.value,
        imageVisible = imageVisibleState.value,
        onOpenPremiumAlertClick = openRestartPremiumTrialAlert
    )
}
