/*
 * Renders the login screen when its route is shown, taking no arguments from the route.
 */
package tech.torravel.walkfit.features.auth.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.navigation.NavBackStackEntry
import tech.torravel.fitapps_compose_core.navigation.LocalNavBackStackEntry
import tech.torravel.walkfit.common.navigation.AppNavRoute
import tech.torravel.walkfit.features.auth.ui.login.LoginScreen

class LoginDestination(val route: AppNavRoute.Auth.Login) {
    @Composable
    fun AnimatedContentScope.Content(stackEntry: NavBackStackEntry) {
        // Makes this back stack entry available through LocalNavBackStackEntry to LoginScreen and
        // everything it composes.
        CompositionLocalProvider(LocalNavBackStackEntry provides stackEntry) {
            LoginScreen()
        }
    }
}
