/*
 * Registers reminder screens on a navigation graph through two wrappers. One adds a full-screen
 * destination with horizontal slide animations. The other adds a bottom sheet whose system back
 * goes to the reminders navigator. Both build the route from the destination's routeName and its
 * arguments, and both render their content through showScreen, which clears focus first.
 */
package tech.torravel.walkfit.features.reminder.navigation

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.navigation.bottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalFocusManager
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import tech.torravel.walkfit.shared.utils.RoutesFormatter

object RemindersDestinationsProvider {
    /**
     * NavHost uses this as its start destination. The list screen is registered through buildRoute
     * with no arguments, so the start screen is only found if buildRoute with an empty list yields
     * this same string.
     */
    val listRoute = RemindersDestination.RemindersList.routeName

    fun NavGraphBuilder.bottomSheet(
        destination: RemindersDestination,
        arguments: List<NamedNavArgument> = emptyList(),
        content: @Composable ColumnScope.(NavBackStackEntry) -> Unit
    ) {
        // The route string and the registered arguments come from the same list, so every argument
        // the destination declares feeds into the route it is matched by.
        val route = RoutesFormatter.buildRoute(destination.routeName, arguments)
        bottomSheet(
            route = route,
            arguments = arguments,
            deepLinks = emptyList()
        ) {
            // This is read inside the sheet's composition, so the navigator comes from whichever
            // LocalRemindersNavigator provider wraps the host.
            val navigator = LocalRemindersNavigator.current
            // System back goes through the navigator instead of the default pop. remember keeps one
            // lambda until the navigator changes.
            BackHandler(onBack = remember(navigator) { { navigator.navigateBack() } })
            showScreen { content(it) }
        }
    }


    fun NavGraphBuilder.composable(
        destination: RemindersDestination,
        arguments: List<NamedNavArgument> = emptyList(),
        content: @Composable AnimatedVisibilityScope.(NavBackStackEntry) -> Unit
    ) {
        val route = RoutesFormatter.buildRoute(destination.routeName, arguments)
        // Going forward, the new screen slides in and the old one slides out, both toward the
        // left. Popping reverses this toward the right. Each slide lasts 700 ms.
        composable(
            route = route,
            arguments = arguments,
            enterTransition = {
                slideIntoContainer(
                    towards = AnimatedContentTransitionScope.SlideDirection.Companion.Left,
                    animationSpec = tween(700)
                )
            },
            exitTransition = {
                slideOutOfContainer(
                    towards = AnimatedContentTransitionScope.SlideDirection.Companion.Left,
                    animationSpec = tween(700)
                )
            },
            popEnterTransition = {
                slideIntoContainer(
                    towards = AnimatedContentTransitionScope.SlideDirection.Companion.Right,
                    animationSpec = tween(700)
                )
            },
            popExitTransition = {
                slideOutOfContainer(
                    towards = AnimatedContentTransitionScope.SlideDirection.Companion.Right,
                    animationSpec = tween(700)
                )
            }
        ) {
            showScreen { content(it) }
        }
    }

    @Composable
    fun showScreen(content: @Composable () -> Unit) {
        val focusManager = LocalFocusManager.current
        // This runs in the composition body, not in an effect, so focus is cleared on every
        // composition of showScreen, recompositions included, before content is drawn.
        focusManager.clearFocus()
        content()
    }
}
