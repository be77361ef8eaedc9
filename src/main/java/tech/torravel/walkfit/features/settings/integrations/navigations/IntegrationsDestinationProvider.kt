/*
 * Registers the four integrations routes in a navigation graph. Each route's route value is used
 * twice: once as the key given to composable, and once as the argument to the matching content
 * factory, which wraps its screen with the back stack entry.
 */
package tech.torravel.walkfit.features.settings.integrations.navigations

import tech.torravel.fitapps_compose_core.navigation.AnimatedNavGraphBuilder
import tech.torravel.fitapps_compose_core.navigation.composable
import tech.torravel.walkfit.common.navigation.AppNavRoute
import tech.torravel.walkfit.common.navigation.DestinationProvider

/**
 * Adds the integrations list, Wear OS, Google Fit and Fitbit destinations to a nav graph.
 */
class IntegrationsDestinationProvider : DestinationProvider {

    /**
     * An extension on AnimatedNavGraphBuilder, so it can only be called inside a graph builder
     * scope, and each call registers the same four destinations.
     */
    fun AnimatedNavGraphBuilder.provideDestinations() {
        val list = AppNavRoute.Settings.Integrations.List.route
        composable(list, content = ListDestination(list))
        val wear = AppNavRoute.Settings.Integrations.Wear.route
        composable(wear, content = WearDestination(wear))
        val googleFit = AppNavRoute.Settings.Integrations.GoogleFit.route
        composable(googleFit, content = GoogleFitDestination(googleFit))
        val fitbit = AppNavRoute.Settings.Integrations.Fitbit.route
        composable(fitbit, content = FitbitDestination(fitbit))
    }
}
