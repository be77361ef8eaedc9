/*
 * Renders WeightLossBanner with the fixed argument 12, taking no input.
 */
package tech.torravel.walkfit.ui.onboarding.weight.target.d

import androidx.compose.runtime.Composable

internal val ObTargetWeightDScreenLambda5: @Composable () -> Unit = {
  WeightLossBanner(12)
}
