/*
 * Builds the navigation content for the Wear integration route. The returned composable lambda
 * runs in an AnimatedContentScope when the destination is shown, and it takes the destination's
 * back stack entry as its argument.
 */
package tech.torravel.walkfit.features.settings.integrations.navigations

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.navigation.NavBackStackEntry
import tech.torravel.fitapps_compose_core.navigation.LocalNavBackStackEntry
import tech.torravel.walkfit.common.navigation.AppNavRoute
import tech.torravel.walkfit.features.settings.integrations.ui.wear.WearIntegrationScreen

// Screen content for the Wear route, with the back stack entry provided to the screen
internal fun WearDestination(
    route: AppNavRoute.Settings.Integrations.Wear
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { backStackEntry ->
    CompositionLocalProvider(LocalNavBackStackEntry provides backStackEntry) {
        // Placed inside the provider so code in the screen can read the current entry through
        // LocalNavBackStackEntry instead of taking it as a parameter.
        WearIntegrationScreen()
    }
}
