/*
 * Builds the content lambda for the sheet of several unlocked awards, providing the back stack
 * entry as LocalNavBackStackEntry around UnlockedMultipleAwardsBottomSheetContent.
 */
package tech.torravel.walkfit.features.achievements.navigation

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.navigation.NavBackStackEntry

import tech.torravel.fitapps_compose_core.navigation.LocalNavBackStackEntry
import tech.torravel.walkfit.common.navigation.AppNavRoute

@Suppress("FunctionName")
internal fun UnlockedMultipleAwardsBottomSheet(
    route: AppNavRoute.Achievements.Award.UnlockedMultiple,
): @Composable ColumnScope.(NavBackStackEntry) -> Unit = { entry ->
    CompositionLocalProvider(LocalNavBackStackEntry provides entry) {
        // The route and entry are forwarded unchanged, and the content reads its arguments from
        // them.
        UnlockedMultipleAwardsBottomSheetContent(route, entry)
    }
}
