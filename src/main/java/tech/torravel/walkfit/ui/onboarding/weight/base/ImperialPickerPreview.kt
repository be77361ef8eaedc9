/*
 * Previews the weight picker in imperial units, starting at 134.0.
 */
package tech.torravel.walkfit.ui.onboarding.weight.base

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import tech.torravel.walkfit.common.models.tools.Units

@Preview
@Composable
private fun ImperialPickerPreview() {
    // Empty lambdas fill the two unnamed trailing parameters.
    val state = rememberWeightValuePickerState(
        weight = 134.0,
        userUnits = Units.IMPERIAL,
        {},
        {}
    )

    WeightValuePicker(state)
}
