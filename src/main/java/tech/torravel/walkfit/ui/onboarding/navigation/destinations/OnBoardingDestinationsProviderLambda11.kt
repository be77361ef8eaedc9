/*
 * Holds the composable lambda that shows ObFortunatelyScreen for a navigation destination; the
 * back stack entry it receives goes unused.
 */
package tech.torravel.walkfit.ui.onboarding.navigation.destinations

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import tech.torravel.walkfit.ui.onboarding.fortunately.no_version.ObFortunatelyScreen

internal val obFortunatelyScreenLambda: @Composable AnimatedVisibilityScope.(NavBackStackEntry) -> Unit =
    { ObFortunatelyScreen() }
