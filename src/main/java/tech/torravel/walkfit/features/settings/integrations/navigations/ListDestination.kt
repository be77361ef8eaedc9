package tech.torravel.walkfit.features.settings.integrations.navigations

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.navigation.NavBackStackEntry
import tech.torravel.fitapps_compose_core.navigation.LocalNavBackStackEntry
import tech.torravel.walkfit.common.navigation.AppNavRoute
import tech.torravel.walkfit.features.settings.integrations.ui.list.IntegrationsScreen

// Screen content for the integrations list route, with the back stack entry provided to the screen
internal fun ListDestination(
    route: AppNavRoute.Settings.Integrations.List
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { backStackEntry ->
    CompositionLocalProvider(LocalNavBackStackEntry provides backStackEntry) {
        // IntegrationsScreen takes no arguments, so anything it needs from navigation must come
        // through the LocalNavBackStackEntry provided above.
        IntegrationsScreen()
    }
}
