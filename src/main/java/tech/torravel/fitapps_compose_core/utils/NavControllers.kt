package tech.torravel.fitapps_compose_core.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalView
import androidx.navigation.NavController
import androidx.navigation.Navigation
import tech.torravel.fitapps_compose_core.navigation.LocalNavController

/** The NavController of the screen being composed (LocalNavController). */
@Composable
@ReadOnlyComposable
fun currentNavController(): NavController = LocalNavController.current

@Composable
@ReadOnlyComposable
fun appNavController(): NavController = LocalNavController.current

@Composable
@ReadOnlyComposable
fun findNavController(): NavController = LocalNavController.current

/** The current NavController in a holder, readable with `by`. */
@Composable
fun rememberNavControllerHolder(): ImmutableHolder<NavController> {
    val navController = LocalNavController.current
    return remember(navController) { ImmutableHolder(navController) }
}

@Composable
fun rememberNavHolder(): ImmutableHolder<NavController> = rememberNavControllerHolder()

@Composable
fun navControllerHolder(): ImmutableHolder<NavController> = rememberNavControllerHolder()

/** The NavController of the nav host that holds the composing view (the activity's, not a NavigationComponent's). */
@Composable
fun rememberRootNavController(): ImmutableHolder<NavController> {
    val view = LocalView.current
    return remember(view) { ImmutableHolder(Navigation.findNavController(view)) }
}

/** The NavController of the screen being composed (LocalNavController). */
@Composable
@ReadOnlyComposable
fun rememberNavController(): NavController = LocalNavController.current
