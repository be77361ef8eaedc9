/*
 * Renders the check-mail screen for its route, passing the email and screen name parsed from the
 * back stack entry into the injected view model.
 */
package tech.torravel.walkfit.features.auth.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.navigation.NavBackStackEntry
import tech.torravel.fitapps_compose_core.navigation.LocalNavBackStackEntry
import tech.torravel.walkfit.common.navigation.AppNavRoute
import tech.torravel.walkfit.features.auth.ui.check_mail.CheckTempPasswordMailScreen
import tech.torravel.walkfit.features.auth.ui.check_mail.CheckTempPasswordMailViewModel

class CheckTempPasswordMailDestination(val route: AppNavRoute.Auth.CheckTempPasswordMail) {
    @Composable
    fun AnimatedContentScope.Content(stackEntry: NavBackStackEntry) {
        // Exposes this back stack entry through LocalNavBackStackEntry to everything composed
        // inside.
        CompositionLocalProvider(LocalNavBackStackEntry provides stackEntry) {
            // rememberArgs is a member of the route, hence with(route); it reads the arguments
            // from this entry.
            val routeArgs = with(route) { stackEntry.rememberArgs() }
            // The screen gets a view model built from the parsed email and screen name.
            CheckTempPasswordMailScreen(
                CheckTempPasswordMailViewModel.inject(
                    email = routeArgs.email,
                    screenName = routeArgs.screenName
                )
            )
        }
    }
}
