/*
 * Hosts the change-password screen as a navigation destination whose route field is registered by
 * AccountSettingsDestinationProvider.
 */
package tech.torravel.walkfit.features.settings.account.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.navigation.NavBackStackEntry
import tech.torravel.fitapps_compose_core.navigation.LocalNavBackStackEntry
import tech.torravel.walkfit.common.navigation.AppNavRoute
import tech.torravel.walkfit.features.settings.account.ui.change_password.ChangePasswordScreen

class ChangePasswordDestination(
    val changePasswordRoute: AppNavRoute.Settings.Account.ChangePassword
) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, stackEntry: NavBackStackEntry) {
        // Provides the back stack entry through LocalNavBackStackEntry, so ChangePasswordScreen
        // and its descendants can read it without it being passed as a parameter.
        CompositionLocalProvider(LocalNavBackStackEntry provides stackEntry) {
            ChangePasswordScreen()
        }
    }
}
