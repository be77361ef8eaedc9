/*
 * Interactive metric preview of ObHeightDScreenContent with isMale set to true and an empty
 * onContinueClick, so pressing continue does nothing.
 */
package tech.torravel.walkfit.ui.onboarding.height.dscreen

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf

import tech.torravel.walkfit.common.models.tools.Units

@Preview
@Composable
private fun ObHeightDScreenPreviewMetric() {
    // Null until onHeightChange first fires, so the screen first renders with no height chosen.
    val height = remember { mutableStateOf<Double?>(null) }
    val units = remember { mutableStateOf(Units.METRIC) }

    ObHeightDScreenContent(
        height = height.value,
        units = units.value,
        isMale = true,
        onContinueClick = {},
        onUnitsChange = { units.value = it },
        onHeightChange = { height.value = it }
    )
}
