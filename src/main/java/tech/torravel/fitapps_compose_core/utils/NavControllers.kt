package tech.torravel.fitapps_compose_core.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.remember
import androidx.navigation.NavController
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

@Composable
fun rememberRootNavController(): ImmutableHolder<NavController> = rememberNavControllerHolder()

/** The NavController of the screen being composed (LocalNavController). */
@Composable
@ReadOnlyComposable
fun rememberNavController(): NavController = LocalNavController.current
