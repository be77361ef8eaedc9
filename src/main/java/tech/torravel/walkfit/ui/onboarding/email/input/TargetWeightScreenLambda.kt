package tech.torravel.walkfit.ui.onboarding.email.input

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import tech.torravel.walkfit.ui.onboarding.weight.target.d.WeightLossBanner

/**
 * Compose restart lambda. Variant 0 recomposes EmailInputTipItem, and variant 1 or any other value
 * recomposes WeightLossBanner.
 */
class TargetWeightScreenLambda(
    val firstArg: Int,
    val modifier: Modifier,
    val secondArg: Int,
    /**
     * The variant is taken as given, so the field roles depend on it.
     */
    val variant: Int,
) {
    /**
     * The three-argument constructor always selects EmailInputTipItem.
     */
    constructor(firstArg: Int, modifier: Modifier, secondArg: Int) : this(firstArg, modifier, secondArg, 0)

    @Composable
    operator fun invoke() {
        when (variant) {
            // firstArg and secondArg are forwarded unchanged.
            0 -> EmailInputTipItem(firstArg, secondArg, modifier)
            1 -> WeightLossBanner(firstArg, modifier)
            else -> WeightLossBanner(firstArg, modifier)
        }
    }
}
