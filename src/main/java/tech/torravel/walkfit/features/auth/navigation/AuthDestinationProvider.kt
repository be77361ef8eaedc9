/*
 * Registers each auth destination under its own route in the navigation graph, so opening that
 * route renders the destination's Content with the current back stack entry.
 */
package tech.torravel.walkfit.features.auth.navigation

import tech.torravel.fitapps_compose_core.navigation.AnimatedNavGraphBuilder
import tech.torravel.fitapps_compose_core.navigation.composable
import tech.torravel.walkfit.common.navigation.AppNavRoute
import tech.torravel.walkfit.common.navigation.DestinationProvider

/**
 * Adds the login, password reset and check-mail destinations to a nav graph.
 */
class AuthDestinationProvider : DestinationProvider {

    /**
     * Content is a member extension of each destination, so it is called inside with(destination);
     * each destination is built from its AppNavRoute value and registered under that same route.
     */
    fun AnimatedNavGraphBuilder.provideDestinations() {
        val login = LoginDestination(AppNavRoute.Auth.Login.route)
        composable(login.route) { with(login) { Content(it) } }
        val reset = ResetPasswordDestination(AppNavRoute.Auth.ResetPassword.route)
        composable(reset.route) { with(reset) { Content(it) } }
        val checkMail = CheckTempPasswordMailDestination(AppNavRoute.Auth.CheckTempPasswordMail.route)
        composable(checkMail.route) { with(checkMail) { Content(it) } }
    }
}
