/*
 * Builds navigation route strings: buildRoute makes a pattern with placeholders, and
 * buildRouteWithArgs fills in real values in the same layout. Required arguments become path
 * segments, while arguments that are nullable or have a default become query parameters.
 */
package tech.torravel.walkfit.shared.utils

import androidx.navigation.NamedNavArgument

object RoutesFormatter {

    fun buildRoute(
        route: String,
        arguments: List<NamedNavArgument>,
    ): String {
        var routeWithArgs = route
        val optionalArguments =
            arguments.filter { it.argument.isNullable || it.argument.isDefaultValuePresent }
        val necessaryArguments = arguments - optionalArguments
        // necessary arguments
        if (necessaryArguments.isNotEmpty()) {
            routeWithArgs += necessaryArguments.joinToString(separator = "/", prefix = "/") {
                "{${it.name}}"
            }
        }
        // optionalArguments
        if (optionalArguments.isNotEmpty()) {
            routeWithArgs += optionalArguments.joinToString(separator = "&", prefix = "?") {
                "${it.name}={${it.name}}"
            }
        }
        return routeWithArgs
    }

    fun buildRouteWithArgs(
        route: String,
        args: Array<Any?>,
        optionalArgs: Map<String, Any?>?,
    ): String {
        var routeWithArgs = route
        if (args.isNotEmpty()) {
            // Positional values go in the same order as the required placeholders, each as its
            // string form, so [5] gives "detail/5".
            routeWithArgs += args
                .joinToString(separator = "/", prefix = "/")
        }
        if (!optionalArgs.isNullOrEmpty()) {
            routeWithArgs += optionalArgs.entries
                .map { "${it.key}=${it.value}" }
                .joinToString(separator = "&", prefix = "?")
        }
        return routeWithArgs
    }
}
