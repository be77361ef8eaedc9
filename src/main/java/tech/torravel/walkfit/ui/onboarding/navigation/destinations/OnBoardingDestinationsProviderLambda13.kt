/*
 * Holds the composable lambda that shows UnfortunatelyScreen for a navigation destination; the
 * back stack entry it receives goes unused.
 */
package tech.torravel.walkfit.ui.onboarding.navigation.destinations

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import tech.torravel.walkfit.ui.onboarding.unfortunetely.no_version.UnfortunatelyScreen

internal val obUnfortunatelyScreenLambda: @Composable AnimatedVisibilityScope.(NavBackStackEntry) -> Unit =
    { UnfortunatelyScreen() }
