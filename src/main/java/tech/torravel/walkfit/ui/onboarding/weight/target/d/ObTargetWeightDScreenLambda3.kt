/*
 * Renders WeightLossBanner with the fixed argument 4, taking no input.
 */
package tech.torravel.walkfit.ui.onboarding.weight.target.d

import androidx.compose.runtime.Composable

internal val ObTargetWeightDScreenLambda3: @Composable () -> Unit = {
  WeightLossBanner(4)
}
