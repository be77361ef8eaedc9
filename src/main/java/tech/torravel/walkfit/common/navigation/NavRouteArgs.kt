/*
 * Binds a typed argument object T to a route that has arguments and no deep links. Subclasses turn
 * T into key-value pairs when navigating and rebuild it from the destination's Bundle.
 * rememberArgs decodes that Bundle for a back stack entry.
 */
package tech.torravel.walkfit.common.navigation

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import tech.torravel.fitapps_compose_core.navigation.NavRoute
import tech.torravel.walkfit.core.extensions.requireNotNullValue

abstract class NavRouteArgs<T>(
    path: String,
) : NavRoute.WithArgs(
    path = path,
    deepLinks = emptyList(),
) {

    abstract fun Bundle.fromBundle(): T
    abstract fun T.toPairs(): Array<Pair<String, Any?>>

    @Composable
    fun NavBackStackEntry.rememberArgs(): T {
        // remember has no keys, so the Bundle is decoded on the first composition only and every
        // recomposition reuses that value.
        return remember {
            arguments.requireNotNullValue().fromBundle()
        }
    }

    fun navigateWithArgs(
        navController: NavController,
        args: T,
        builder: NavOptionsBuilder.() -> Unit = {}
    ) {
        // The pairs are spread as varargs, so toPairs must write the same keys that fromBundle
        // reads back.
        navigate(navController, *args.toPairs(), builder = builder)
    }
}
