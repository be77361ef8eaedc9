/*
 * Builds the navigation content for the Google Fit route. The returned composable lambda runs in
 * an AnimatedContentScope whenever the navigation host shows this destination, and it gets that
 * destination's back stack entry.
 */
package tech.torravel.walkfit.features.settings.integrations.navigations

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.navigation.NavBackStackEntry
import tech.torravel.fitapps_compose_core.navigation.LocalNavBackStackEntry
import tech.torravel.walkfit.common.navigation.AppNavRoute
import tech.torravel.walkfit.features.settings.integrations.ui.google_fit.GoogleFitConnectScreenScreen

// Screen content for the Google Fit route, with the back stack entry provided to the screen
internal fun GoogleFitDestination(
    route: AppNavRoute.Settings.Integrations.GoogleFit
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { backStackEntry ->
    CompositionLocalProvider(LocalNavBackStackEntry provides backStackEntry) {
        // Inside the provider, the screen and its children can read the entry through
        // LocalNavBackStackEntry without it being passed down.
        GoogleFitConnectScreenScreen()
    }
}
