/*
 * Registers the three account settings screens on an animated navigation graph. Each destination
 * object is built from its AppNavRoute value, and its route is passed to composable. The content
 * lambda then invokes that destination with the animated scope and the back stack entry.
 */
package tech.torravel.walkfit.features.settings.account.navigation

import tech.torravel.fitapps_compose_core.navigation.AnimatedNavGraphBuilder
import tech.torravel.fitapps_compose_core.navigation.composable
import tech.torravel.walkfit.common.navigation.AppNavRoute
import tech.torravel.walkfit.common.navigation.DestinationProvider

/**
 * Adds the account settings destinations (create, edit, change password) to a nav graph.
 */
class AccountSettingsDestinationProvider : DestinationProvider {

    /**
     * Because this is a member extension, it can only be called with both the provider and an
     * AnimatedNavGraphBuilder in scope.
     */
    fun AnimatedNavGraphBuilder.provideDestinations() {
        val create = CreateAccountDestination(AppNavRoute.Settings.Account.Create.route)
        // Inside the lambda, `this` is the AnimatedContentScope and `it` is the NavBackStackEntry,
        // matching the destination's invoke signature.
        composable(create.createRoute) { create(this, it) }
        val edit = EditAccountDestination(AppNavRoute.Settings.Account.Edit.route)
        composable(edit.editRoute) { edit(this, it) }
        val changePassword = ChangePasswordDestination(AppNavRoute.Settings.Account.ChangePassword.route)
        composable(changePassword.changePasswordRoute) { changePassword(this, it) }
    }
}
