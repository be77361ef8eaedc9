package tech.torravel.fitapps_compose_material2.navigation

import tech.torravel.fitapps_compose_core.navigation.AnimatedNavGraphBuilder
import tech.torravel.fitapps_compose_core.navigation.NavTransitions

/**
 * Uses the transitions registered for [route] in this builder, falling back to [default]
 * when the route is null or has no transition of its own.
 */
internal inline fun <T : Any> AnimatedNavGraphBuilder.selectTransition(
    route: String?,
    default: NavTransitions,
    transition: (NavTransitions) -> T,
): T = route?.let { routeTransitions[it]?.let(transition) } ?: transition(default)
