/*
 * Shows the personal goals screen and builds its view model through a Hilt assisted factory. The
 * goals given to that factory come from the route arguments. The creation callback decodes the
 * entry's arguments bundle with the route's fromBundle, maps each stored key to a Goal, and passes
 * the resulting list to the factory.
 */
package tech.torravel.walkfit.features.settings.personal_details.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import tech.torravel.fitapps_compose_core.navigation.LocalNavBackStackEntry
import tech.torravel.walkfit.common.navigation.AppNavRoute
import tech.torravel.walkfit.features.settings.personal_details.ui.personal_goals.PersonalGoalsScreen
import tech.torravel.walkfit.features.settings.personal_details.ui.personal_goals.PersonalGoalsViewModel
import tech.torravel.walkfit.models.user.enums.Goal

class PersonalGoalsComposableDestination(
    val route: AppNavRoute.Settings.PersonalDetails.PersonalGoals,
) {
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry,
    ) {
        CompositionLocalProvider(LocalNavBackStackEntry provides navBackStackEntry) {
            // requireNotNull throws IllegalArgumentException when the entry has no arguments
            // bundle. Keys that match no Goal are dropped, so three stored keys where one is
            // unknown give a two-goal list. That list is then copied into a new ArrayList before
            // it reaches the factory.
            PersonalGoalsScreen(
                hiltViewModel<PersonalGoalsViewModel, PersonalGoalsViewModel.AssistedFactory>(
                    creationCallback = { factory ->
                        val arguments = navBackStackEntry.arguments
                        requireNotNull(arguments)
                        val args: AppNavRoute.Settings.PersonalDetails.PersonalGoals.Args =
                            with(route) { arguments.fromBundle() }
                        // Keys without a matching goal are skipped
                        val goals = args.selectedGoals.mapNotNull { key ->
                            Goal.values().firstOrNull { it.key == key }
                        }
                        factory.create(ArrayList(goals))
                    },
                ),
            )
        }
    }
}
