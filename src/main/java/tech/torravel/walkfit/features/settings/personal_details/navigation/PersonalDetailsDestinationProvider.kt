/*
 * Registers four personal-details destinations on an animated nav graph. Three are animated
 * composables, and delete-user-data is a bottom sheet. Each destination object holds its route and
 * is called with the builder's content scope and the back stack entry.
 */
package tech.torravel.walkfit.features.settings.personal_details.navigation

import androidx.compose.material.navigation.bottomSheet
import tech.torravel.fitapps_compose_core.navigation.AnimatedNavGraphBuilder
import tech.torravel.fitapps_compose_core.navigation.composable
import tech.torravel.walkfit.common.navigation.AppNavRoute
import tech.torravel.walkfit.common.navigation.DestinationProvider

/**
 * Adds the personal details, personal goals, delete-data warning and delete-data sheet
 * destinations to a nav graph.
 */
class PersonalDetailsDestinationProvider : DestinationProvider {

    /**
     * As an extension on AnimatedNavGraphBuilder, this can only be called where a graph builder is
     * the receiver.
     */
    fun AnimatedNavGraphBuilder.provideDestinations() {
        val details = DetailsComposableDestination(AppNavRoute.Settings.PersonalDetails.Details.route)
        composable(details.route) { details(this, it) }
        val goals = PersonalGoalsComposableDestination(AppNavRoute.Settings.PersonalDetails.PersonalGoals.route)
        composable(goals.route) { goals(this, it) }
        val warning = DeleteDataWarningComposableDestination(AppNavRoute.Settings.PersonalDetails.DeleteDataWarning.route)
        composable(warning.route) { warning(this, it) }
        val deleteData = DeleteUserDataBottomSheetDestination(AppNavRoute.Settings.PersonalDetails.DeleteUserData.route)
        // The bottomSheet builder takes the route string, the argument list and the deep links
        // separately, so each is read off the route object here.
        bottomSheet(deleteData.route.route, deleteData.route.getArguments(), deleteData.route.deepLinks) { deleteData(this, it) }
    }
}
