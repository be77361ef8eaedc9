/*
 * Builds the locked award sheet's content lambda, which provides the back stack entry as
 * LocalNavBackStackEntry and composes LockedAwardBottomSheetContent with the route and entry.
 */
package tech.torravel.walkfit.features.achievements.navigation

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.navigation.NavBackStackEntry

import tech.torravel.fitapps_compose_core.navigation.LocalNavBackStackEntry
import tech.torravel.walkfit.common.navigation.AppNavRoute

/**
 * The ColumnScope receiver lets the lambda fit bottomSheet's content parameter.
 */
@Suppress("FunctionName")
internal fun LockedAwardBottomSheet(
    route: AppNavRoute.Achievements.Award.Locked,
): @Composable ColumnScope.(NavBackStackEntry) -> Unit = { entry ->
    CompositionLocalProvider(LocalNavBackStackEntry provides entry) {
        LockedAwardBottomSheetContent(route, entry)
    }
}
