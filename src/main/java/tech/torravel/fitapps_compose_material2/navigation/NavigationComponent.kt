/*
 * Hosts a Compose navigation graph whose destinations can also appear in a modal bottom sheet. The
 * sheet state drives a BottomSheetNavigator, which the nav controller is built with. The
 * controller and sheet state are then published through composition locals for everything below.
 * The caller's builder lambda fills an AnimatedNavGraphBuilder that is turned into a graph once
 * per builder, and an optional start deep link is navigated to after that. Each NavHost transition
 * is looked up per route with selectTransition and falls back to the given defaults.
 */
package tech.torravel.fitapps_compose_material2.navigation

import android.net.Uri
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.shape.ZeroCornerSize
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetDefaults
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.contentColorFor
import androidx.compose.material.navigation.BottomSheetNavigator
import androidx.compose.material.navigation.ModalBottomSheetLayout
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import kotlinx.coroutines.CoroutineScope
import tech.torravel.fitapps_compose_core.navigation.AnimatedNavGraphBuilder
import tech.torravel.fitapps_compose_core.navigation.LocalNavController
import tech.torravel.fitapps_compose_core.navigation.NavRoute
import tech.torravel.fitapps_compose_core.navigation.NavTransitions

/**
 * By default, entering fades in over 700 ms and the other three transitions fade over 200 ms. The
 * default sheet content color is derived from whatever sheet background color is passed.
 */
@Composable
@ExperimentalMaterialApi
fun NavigationComponent(
    startDestination: NavRoute,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    initialDeepLink: String? = null,
    transitions: NavTransitions = NavTransitions(
        enterTransition = { fadeIn(animationSpec = tween(700)) },
        exitTransition = { fadeOut(animationSpec = tween(200)) },
        popEnterTransition = { fadeIn(animationSpec = tween(200)) },
        popExitTransition = { fadeOut(animationSpec = tween(200)) },
    ),
    shape: Shape = MaterialTheme.shapes.large.copy(
        bottomStart = ZeroCornerSize,
        bottomEnd = ZeroCornerSize,
    ),
    sheetBackgroundColor: Color = MaterialTheme.colors.surface,
    scrimColor: Color = Color.Black.copy(alpha = 0.5f),
    sheetElevation: Dp = ModalBottomSheetDefaults.Elevation,
    sheetContentColor: Color = contentColorFor(backgroundColor = sheetBackgroundColor),
    onNavControllerReady: (suspend CoroutineScope.(NavHostController) -> Unit)? = null,
    builder: AnimatedNavGraphBuilder.() -> Unit,
) {
    // The sheet starts hidden, and with skipHalfExpanded it moves only between hidden and fully
    // expanded.
    val modalSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true,
    )
    // A new navigator is made only when the sheet state object changes, so sheet destinations keep
    // one navigator across recompositions.
    val sheetNavigator = remember(modalSheetState) {
        BottomSheetNavigator(modalSheetState)
    }
    // Building the controller with the sheet navigator lets graph destinations open inside the
    // modal sheet.
    val navController = rememberNavController(sheetNavigator)

    CompositionLocalProvider(
        LocalNavController provides navController,
        LocalModalBottomSheetState provides modalSheetState,
    ) {
        // A change to initialDeepLink or startDestination creates a fresh builder, which in turn
        // rebuilds the graph and reruns the deep link effect below, since both are keyed on this
        // builder.
        val navGraphBuilder = remember(initialDeepLink, startDestination) {
            AnimatedNavGraphBuilder(
                navController.navigatorProvider,
                startDestination.route,
                initialDeepLink,
            )
        }

        onNavControllerReady?.let {
            // Holding the latest lambda lets the effect call the current one without
            // restarting when the caller passes a new lambda.
            val currentContent by rememberUpdatedState(it)
            // Keyed on the controller, so it runs once per controller rather than on every
            // recomposition.
            LaunchedEffect(navController) {
                // This runs in the effect's coroutine, so the callback may suspend, and it is
                // cancelled if the controller changes or leaves composition.
                currentContent(navController)
            }
        }

        // The NavHost is the content of this layout, so sheet destinations draw over it with the
        // given shape, colors, elevation and scrim.
        ModalBottomSheetLayout(
            bottomSheetNavigator = sheetNavigator,
            sheetShape = shape,
            sheetElevation = sheetElevation,
            sheetBackgroundColor = sheetBackgroundColor,
            sheetContentColor = sheetContentColor,
            scrimColor = scrimColor,
        ) {
            // The caller's builder runs only once per remembered builder before build, so it is
            // not re-run on recomposition.
            val graph = remember(navGraphBuilder) {
                navGraphBuilder
                    .apply(builder)
                    .build()
            }

            // A deep link given at start opens once the graph is set.
            LaunchedEffect(navGraphBuilder) {
                // The link string is parsed as a Uri, and nothing happens when no link was given.
                navGraphBuilder.initialDeepLink?.let { navController.navigate(Uri.parse(it)) }
            }
            // Enter and exit look up the route being left, while pop enter and pop exit look up
            // the route being returned to. So going from A to B, or popping from B back to A, both
            // use A's transitions if A has its own.
            NavHost(
                navController = navController,
                graph = graph,
                modifier = modifier,
                contentAlignment = alignment,
                enterTransition = {
                    navGraphBuilder.selectTransition(initialState.destination.route, transitions) {
                        // Passing this hands the chosen transition the same transition scope
                        // NavHost provided.
                        it.enterTransition(this)
                    }
                },
                exitTransition = {
                    navGraphBuilder.selectTransition(initialState.destination.route, transitions) {
                        it.exitTransition(this)
                    }
                },
                popEnterTransition = {
                    navGraphBuilder.selectTransition(targetState.destination.route, transitions) {
                        it.popEnterTransition(this)
                    }
                },
                popExitTransition = {
                    navGraphBuilder.selectTransition(targetState.destination.route, transitions) {
                        it.popExitTransition(this)
                    }
                },
            )
        }
    }
}
