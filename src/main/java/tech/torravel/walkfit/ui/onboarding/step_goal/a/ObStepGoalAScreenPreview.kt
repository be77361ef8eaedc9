/*
 * Previews ObStepGoalAScreen inside WalkFitPreview with a working picker. The value lives in
 * remembered state that starts at null, onValueChange writes it back, and onClick does nothing.
 */
package tech.torravel.walkfit.ui.onboarding.step_goal.a

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

@Composable
@LightDarkPreview
fun ObStepGoalAScreenPreview() {
    WalkFitPreview {
        var currentStep by remember { mutableStateOf<Int?>(null) }

        ObStepGoalAScreen(
            value = currentStep,
            onClick = {},
            onValueChange = { currentStep = it },
        )
    }
}
