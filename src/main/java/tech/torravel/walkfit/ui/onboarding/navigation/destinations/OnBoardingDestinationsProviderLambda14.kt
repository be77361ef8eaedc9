/*
 * Holds the composable lambda that shows ObTargetWeightDScreen for a navigation destination,
 * ignoring the back stack entry passed to it.
 */
package tech.torravel.walkfit.ui.onboarding.navigation.destinations

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import tech.torravel.walkfit.ui.onboarding.weight.target.d.ObTargetWeightDScreen

internal val obTargetWeightDScreenLambda: @Composable AnimatedVisibilityScope.(NavBackStackEntry) -> Unit =
    { ObTargetWeightDScreen() }
