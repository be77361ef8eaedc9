/*
 * Shows the delete-user-data screen as bottom sheet content, and makes the sheet's own back stack
 * entry available through LocalNavBackStackEntry.
 */
package tech.torravel.walkfit.features.settings.personal_details.navigation

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.navigation.NavBackStackEntry
import tech.torravel.fitapps_compose_core.navigation.LocalNavBackStackEntry
import tech.torravel.walkfit.common.navigation.AppNavRoute
import tech.torravel.walkfit.features.settings.personal_details.ui.delete_data.DeleteUserDataScreen

class DeleteUserDataBottomSheetDestination(
    val route: AppNavRoute.Settings.PersonalDetails.DeleteUserData,
) {
    @Composable
    operator fun invoke(columnScope: ColumnScope, navBackStackEntry: NavBackStackEntry) {
        // Reads of LocalNavBackStackEntry inside DeleteUserDataScreen get this sheet's entry, not
        // the entry of the screen below the sheet.
        CompositionLocalProvider(LocalNavBackStackEntry provides navBackStackEntry) {
            DeleteUserDataScreen()
        }
    }
}
