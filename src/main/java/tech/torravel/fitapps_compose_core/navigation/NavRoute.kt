package tech.torravel.fitapps_compose_core.navigation

import android.net.Uri
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavController
import androidx.navigation.NavDeepLink
import androidx.navigation.NavOptionsBuilder

/**
 * A destination of a NavigationComponent graph. Arguments travel as query parameters, so
 * [route] is `path?name={name}&...` and [navigate] fills them in.
 */
abstract class NavRoute(
    val path: String,
    val deepLinks: List<NavDeepLink> = emptyList(),
) {
    open fun getArguments(): List<NamedNavArgument> = emptyList()

    val route: String
        get() {
            val arguments = getArguments()
            if (arguments.isEmpty()) return path
            return path + "?" + arguments.joinToString("&") { "${it.name}={${it.name}}" }
        }

    fun navigate(
        navController: NavController,
        vararg args: Pair<String, Any?>,
        builder: NavOptionsBuilder.() -> Unit = {},
    ) {
        val filled = args.filter { it.second != null }
        val target = if (filled.isEmpty()) {
            path
        } else {
            path + "?" + filled.joinToString("&") { (name, value) -> "$name=${Uri.encode(value.toString())}" }
        }
        navController.navigate(target, builder)
    }

    /** A destination without arguments. */
    abstract class Simple(path: String) : NavRoute(path)

    /** A destination with arguments declared by [getArguments]. */
    abstract class WithArgs(path: String, deepLinks: List<NavDeepLink> = emptyList()) : NavRoute(path, deepLinks)
}
