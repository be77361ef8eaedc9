/*
 * Design-time preview of the water options list, with the 2–6 glasses option preselected and a
 * no-op callback, so it renders without any view model.
 */
package tech.torravel.walkfit.ui.onboarding.water

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import tech.torravel.walkfit.models.user.enums.WaterConsumption

@Preview
@Composable
private fun ObWaterScreenLambda() {
    WaterConsumptionContent(
        consumption = WaterConsumption.BETWEEN_2_6_GLASSES,
        onConsumptionSelected = {},
        modifier = Modifier.fillMaxSize(),
    )
}
