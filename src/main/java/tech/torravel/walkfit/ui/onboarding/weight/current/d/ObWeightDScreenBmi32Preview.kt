/*
 * Renders a design-time preview of the BMI info block at BMI 32.
 */
package tech.torravel.walkfit.ui.onboarding.weight.current.d

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun ObWeightDScreenBmi32Preview() {
    WeightBmiInfo(bmi = 32.0)
}
