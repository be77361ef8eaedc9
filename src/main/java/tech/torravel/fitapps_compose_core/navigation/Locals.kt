package tech.torravel.fitapps_compose_core.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

/** The NavController of the composing screen: a NavigationComponent's or the host fragment's. */
val LocalNavController: ProvidableCompositionLocal<NavController> =
    staticCompositionLocalOf { error("No NavController provided") }

/** The back stack entry of the destination being composed. */
val LocalNavBackStackEntry: ProvidableCompositionLocal<NavBackStackEntry> =
    staticCompositionLocalOf { error("No NavBackStackEntry provided") }

/**
 * Provides [fragment]'s NavController when the fragment sits in a navigation graph; otherwise
 * composes [content] without one.
 */
@Composable
fun ProvideNavController(fragment: Fragment, content: @Composable () -> Unit) {
    val navController = runCatching { fragment.findNavController() }.getOrNull()
    if (navController != null) {
        CompositionLocalProvider(LocalNavController provides navController, content = content)
    } else {
        content()
    }
}
