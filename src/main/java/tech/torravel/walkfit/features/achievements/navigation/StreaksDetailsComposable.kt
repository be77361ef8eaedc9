/*
 * Builds the streaks details content lambda, which makes the back stack entry available as
 * LocalNavBackStackEntry and then composes StreaksDetailsComposableContent.
 */
package tech.torravel.walkfit.features.achievements.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.navigation.NavBackStackEntry

import tech.torravel.fitapps_compose_core.navigation.LocalNavBackStackEntry
import tech.torravel.walkfit.common.navigation.AppNavRoute

/**
 * route goes unread, and the receiver is AnimatedContentScope because that is the composable
 * builder's content type.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
internal fun StreaksDetailsComposable(
    route: AppNavRoute.Achievements.StreaksDetails,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { entry ->
    CompositionLocalProvider(LocalNavBackStackEntry provides entry) {
        StreaksDetailsComposableContent()
    }
}
