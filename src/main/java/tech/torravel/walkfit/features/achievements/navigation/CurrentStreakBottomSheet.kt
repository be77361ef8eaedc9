/*
 * Builds the content lambda for the current streak share sheet, which forwards both the route and
 * the back stack entry to CurrentStreakBottomSheetContent.
 */
package tech.torravel.walkfit.features.achievements.navigation

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.navigation.NavBackStackEntry

import tech.torravel.fitapps_compose_core.navigation.LocalNavBackStackEntry
import tech.torravel.walkfit.common.navigation.AppNavRoute

// Exposes the back stack entry to the sheet content.
@Suppress("FunctionName")
internal fun CurrentStreakBottomSheet(
    route: AppNavRoute.Achievements.Share.CurrentStreak,
): @Composable ColumnScope.(NavBackStackEntry) -> Unit = { entry ->
    CompositionLocalProvider(LocalNavBackStackEntry provides entry) {
        // This is composed inside the provider, so the content and anything below it can read
        // LocalNavBackStackEntry.
        CurrentStreakBottomSheetContent(route, entry)
    }
}
