/*
 * Builds the unlocked award sheet's content lambda, providing the back stack entry as
 * LocalNavBackStackEntry around UnlockedAwardBottomSheetContent.
 */
package tech.torravel.walkfit.features.achievements.navigation

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.navigation.NavBackStackEntry

import tech.torravel.fitapps_compose_core.navigation.LocalNavBackStackEntry
import tech.torravel.walkfit.common.navigation.AppNavRoute

/**
 * It returns a ColumnScope lambda, so it can be passed straight to bottomSheet as content.
 */
@Suppress("FunctionName")
internal fun UnlockedAwardBottomSheet(
    route: AppNavRoute.Achievements.Award.Unlocked,
): @Composable ColumnScope.(NavBackStackEntry) -> Unit = { entry ->
    CompositionLocalProvider(LocalNavBackStackEntry provides entry) {
        UnlockedAwardBottomSheetContent(route, entry)
    }
}
