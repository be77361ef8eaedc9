/*
 * Shows the personal details screen and builds its view model through a Hilt assisted factory. The
 * params passed to that factory come from LocalPersonalDetailsParams, not from the route's
 * arguments.
 */
package tech.torravel.walkfit.features.settings.personal_details.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import tech.torravel.fitapps_compose_core.navigation.LocalNavBackStackEntry
import tech.torravel.walkfit.common.navigation.AppNavRoute
import tech.torravel.walkfit.features.settings.personal_details.ui.LocalPersonalDetailsParams
import tech.torravel.walkfit.features.settings.personal_details.ui.details.PersonalDetailsScreen
import tech.torravel.walkfit.features.settings.personal_details.ui.details.PersonalDetailsViewModel

class DetailsComposableDestination(
    val route: AppNavRoute.Settings.PersonalDetails.Details,
) {
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry,
    ) {
        CompositionLocalProvider(LocalNavBackStackEntry provides navBackStackEntry) {
            // This value comes from the nearest ancestor that provides LocalPersonalDetailsParams.
            val params = LocalPersonalDetailsParams.current
            // The lambda is remembered per params value, so a new one is made only when params
            // change. hiltViewModel uses the callback only when it first creates the view model in
            // its store, so a later params change does not rebuild a view model that already
            // exists.
            val creationCallback = remember(params) {
                { factory: PersonalDetailsViewModel.AssistedFactory -> factory.create(params) }
            }
            PersonalDetailsScreen(
                hiltViewModel<PersonalDetailsViewModel, PersonalDetailsViewModel.AssistedFactory>(
                    creationCallback = creationCallback,
                ),
            )
        }
    }
}
