/*
 * Renders an interactive preview of the weight screen content with the picker open and no goal.
 * Weight and unit live in remembered state, so edits made in the preview show up at once.
 */
package tech.torravel.walkfit.ui.onboarding.weight.current.d

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.tooling.preview.Preview
import tech.torravel.walkfit.common.models.tools.Units

@Preview
@Composable
fun ObWeightDScreenPreview() {
    var weight by remember { mutableStateOf<Double?>(null) }
    var metricUnit by remember { mutableStateOf(Units.METRIC) }
    // Switching units clears the weight, so a value entered in one unit never appears under the
    // other.
    ObWeightDScreenContent(
        goal = null,
        weight = weight,
        metricUnit = metricUnit,
        showWeightPicker = true,
        onClosePickerClick = {},
        onWeightUnitChanged = { unit ->
            weight = null
            metricUnit = unit
        },
        onWeightChanged = { weight = it },
    )
}
