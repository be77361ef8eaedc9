package tech.torravel.fitapps_compose_core.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavigatorProvider
import androidx.navigation.compose.composable

/** Enter, exit and their pop counterparts of a destination. */
class NavTransitions(
    val enterTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition,
    val exitTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition,
    val popEnterTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition,
    val popExitTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition,
)

/**
 * A NavGraphBuilder that also records per-route transitions, which NavigationComponent uses
 * instead of its defaults. [initialDeepLink], when set, is opened once the graph is shown.
 */
class AnimatedNavGraphBuilder(
    provider: NavigatorProvider,
    startDestination: String,
    val initialDeepLink: String?,
) : NavGraphBuilder(provider, startDestination, null) {

    val routeTransitions: MutableMap<String, NavTransitions> = mutableMapOf()
}

/** Adds [route] as a composable destination, with its own [transitions] when given. */
fun AnimatedNavGraphBuilder.composable(
    route: NavRoute,
    transitions: NavTransitions? = null,
    content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit,
) {
    val fullRoute = route.route
    transitions?.let { routeTransitions[fullRoute] = it }
    composable(
        route = fullRoute,
        arguments = route.getArguments(),
        deepLinks = route.deepLinks,
        content = content,
    )
}
