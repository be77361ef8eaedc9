/*
 * Shows the delete-data warning screen as an animated nav destination, and makes the destination's
 * back stack entry available to it through LocalNavBackStackEntry.
 */
package tech.torravel.walkfit.features.settings.personal_details.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.navigation.NavBackStackEntry
import tech.torravel.fitapps_compose_core.navigation.LocalNavBackStackEntry
import tech.torravel.walkfit.common.navigation.AppNavRoute
import tech.torravel.walkfit.features.settings.personal_details.ui.delete_data_warning.DeleteDataWarningScreen

class DeleteDataWarningComposableDestination(
    val route: AppNavRoute.Settings.PersonalDetails.DeleteDataWarning,
) {
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry,
    ) {
        // Composing the screen inside this provider means any read of LocalNavBackStackEntry
        // beneath it returns this entry rather than one supplied further up.
        CompositionLocalProvider(LocalNavBackStackEntry provides navBackStackEntry) {
            DeleteDataWarningScreen()
        }
    }
}
