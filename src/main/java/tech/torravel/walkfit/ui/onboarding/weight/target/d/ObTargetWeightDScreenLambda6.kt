/*
 * Renders WeightLossBanner with the fixed argument 22, taking no input.
 */
package tech.torravel.walkfit.ui.onboarding.weight.target.d

import androidx.compose.runtime.Composable

internal val ObTargetWeightDScreenLambda6: @Composable () -> Unit = {
  WeightLossBanner(22)
}
