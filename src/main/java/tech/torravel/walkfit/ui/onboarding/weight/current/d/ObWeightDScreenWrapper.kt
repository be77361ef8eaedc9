/*
 * Renders WeightInfo again with the weight and modifier it holds.
 */
package tech.torravel.walkfit.ui.onboarding.weight.current.d

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class ObWeightDScreenWrapper(
    val weight: Double,
    val modifier: Modifier,
    val variant: Int,
) {
    @Composable
    operator fun invoke() {
        // Every variant value calls WeightInfo with the same weight and modifier.
        when (variant) {
            0 -> WeightInfo(weight, modifier)
            else -> WeightInfo(weight, modifier)
        }
    }
}
