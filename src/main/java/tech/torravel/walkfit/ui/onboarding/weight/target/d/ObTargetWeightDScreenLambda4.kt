/*
 * Renders WeightLossBanner with the fixed argument 7, taking no input.
 */
package tech.torravel.walkfit.ui.onboarding.weight.target.d

import androidx.compose.runtime.Composable

internal val ObTargetWeightDScreenLambda4: @Composable () -> Unit = {
  WeightLossBanner(7)
}
