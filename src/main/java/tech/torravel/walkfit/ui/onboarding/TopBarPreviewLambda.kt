/*
 * Previews the visible top bar with ten steps and step index 5, which lies inside TopBar's clamped
 * range.
 */
package tech.torravel.walkfit.ui.onboarding

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun TopBarPreviewLambda() {

    TopBar(
        currentStep = 5,
        stepCount = 10,
        visible = true,
    )

}
