/*
 * Previews the weight picker in metric units, starting at the fractional value 58.4.
 */
package tech.torravel.walkfit.ui.onboarding.weight.base

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import tech.torravel.walkfit.common.models.tools.Units

@Preview
@Composable
private fun MetricPickerPreview() {
    // Empty lambdas fill the two unnamed trailing parameters.
    val state = rememberWeightValuePickerState(
        weight = 58.4,
        userUnits = Units.METRIC,
        {},
        {}
    )

    WeightValuePicker(state = state)
}
