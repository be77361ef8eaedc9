/*
 * Renders a design-time preview of the BMI info block at BMI 27.
 */
package tech.torravel.walkfit.ui.onboarding.weight.current.d

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun ObWeightDScreenBmi27Preview() {
    WeightBmiInfo(bmi = 27.0)
}
