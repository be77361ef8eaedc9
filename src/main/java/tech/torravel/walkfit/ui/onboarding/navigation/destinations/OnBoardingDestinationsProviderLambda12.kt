/*
 * Holds the composable lambda that shows ObGoalsAScreen for a destination, ignoring the back stack
 * entry passed to it.
 */
package tech.torravel.walkfit.ui.onboarding.navigation.destinations

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import tech.torravel.walkfit.ui.onboarding.goals.a.ObGoalsAScreen

internal val obGoalsAScreenLambda: @Composable AnimatedVisibilityScope.(NavBackStackEntry) -> Unit =
    { ObGoalsAScreen() }
