/*
 * Interactive preview of ObHeightDScreenContent: remembered state holds the height and units, and
 * the callbacks write back into that state, so changes made in the preview recompose the screen.
 */
package tech.torravel.walkfit.ui.onboarding.height.dscreen

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf

import tech.torravel.walkfit.common.models.tools.Units

@Preview
@Composable
private fun ObHeightDScreenPreviewImperial() {
    // This works like the metric preview but starts in imperial units.
    val height = remember { mutableStateOf<Double?>(null) }
    // Starts as IMPERIAL; onUnitsChange can switch it, and remember keeps the choice across
    // recompositions.
    val units = remember { mutableStateOf(Units.IMPERIAL) }

    ObHeightDScreenContent(
        height = height.value,
        units = units.value,
        isMale = false,
        onContinueClick = {},
        onUnitsChange = { units.value = it },
        onHeightChange = { height.value = it }
    )
}
