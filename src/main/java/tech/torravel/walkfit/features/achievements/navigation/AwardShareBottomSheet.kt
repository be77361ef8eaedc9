/*
 * Builds the award share sheet's content lambda, which provides the back stack entry as
 * LocalNavBackStackEntry before composing AwardShareBottomSheetContent.
 */
package tech.torravel.walkfit.features.achievements.navigation

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.navigation.NavBackStackEntry

import tech.torravel.fitapps_compose_core.navigation.LocalNavBackStackEntry
import tech.torravel.walkfit.common.navigation.AppNavRoute

/**
 * The ColumnScope receiver matches the content type that bottomSheet expects.
 */
@Suppress("FunctionName")
internal fun AwardShareBottomSheet(
    route: AppNavRoute.Achievements.Share.Award,
): @Composable ColumnScope.(NavBackStackEntry) -> Unit = { entry ->
    CompositionLocalProvider(LocalNavBackStackEntry provides entry) {
        AwardShareBottomSheetContent(route, entry)
    }
}
