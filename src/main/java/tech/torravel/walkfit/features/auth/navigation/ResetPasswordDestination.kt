/*
 * Renders the password reset screen. It reads the email from the back stack entry's argument
 * bundle through the route and hands it to the injected view model. The entry is provided through
 * LocalNavBackStackEntry before any of this runs.
 */
package tech.torravel.walkfit.features.auth.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.navigation.NavBackStackEntry
import tech.torravel.fitapps_compose_core.navigation.LocalNavBackStackEntry
import tech.torravel.walkfit.common.navigation.AppNavRoute
import tech.torravel.walkfit.core.extensions.requireNotNullValue
import tech.torravel.walkfit.features.auth.ui.reset.ResetPasswordScreen
import tech.torravel.walkfit.features.auth.ui.reset.ResetPasswordViewModel

class ResetPasswordDestination(val route: AppNavRoute.Auth.ResetPassword) {

    @Composable
    fun AnimatedContentScope.Content(stackEntry: NavBackStackEntry) {
        CompositionLocalProvider(LocalNavBackStackEntry provides stackEntry) {
            val arguments = stackEntry.arguments
            // Lets arguments be passed as non-null to route.fromBundle on the next line.
            requireNotNullValue(arguments)
            // fromBundle is a member extension of the route, so with(route) is needed to parse the
            // email from the bundle.
            val email = with(route) { arguments.fromBundle() }
            // The view model is created from the parsed email and then passed to the screen.
            val viewModel: ResetPasswordViewModel = ResetPasswordViewModel.inject(email)
            ResetPasswordScreen(viewModel)
        }
    }
}
