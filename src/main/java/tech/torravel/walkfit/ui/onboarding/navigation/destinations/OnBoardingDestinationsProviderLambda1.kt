/*
 * Holds the composable lambda that shows ObGenderAScreen for a navigation destination; the back
 * stack entry it receives is ignored.
 */
package tech.torravel.walkfit.ui.onboarding.navigation.destinations

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import tech.torravel.walkfit.ui.onboarding.gender.a.ObGenderAScreen

internal val obGenderAScreenLambda: @Composable AnimatedVisibilityScope.(NavBackStackEntry) -> Unit =
    { ObGenderAScreen() }
