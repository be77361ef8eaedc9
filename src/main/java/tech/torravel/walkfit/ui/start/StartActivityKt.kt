/*
 * Builds the start flow's navigation graph from the start route plus the authentication
 * destinations. Once the nav controller is ready, a destination listener passes each screen change
 * to the client's trackScreen and switches system bar content: not dark on the start route, dark
 * on every other route. The listener sits inside a coroutine that never resumes, so it is removed
 * only when that coroutine is cancelled.
 */
package tech.torravel.walkfit.ui.start

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import kotlinx.coroutines.suspendCancellableCoroutine
import tech.torravel.fitapps_compose_core.navigation.composable
import tech.torravel.fitapps_compose_material2.navigation.NavigationComponent
import tech.torravel.walkfit.common.navigation.AppNavRoute
import tech.torravel.walkfit.features.auth.navigation.AuthDestinationProvider
import tech.torravel.walkfit.utils.compose.rememberRetenoClient
import androidx.compose.ui.Modifier

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun Navigation(modifier: Modifier) {
    val client = rememberRetenoClient()
    val controller = rememberSystemUiController()

    NavigationComponent(
        startDestination = AppNavRoute.Start.route,
        modifier = modifier,
        onNavControllerReady = { navController ->
            // Keeps the listener registered until the surrounding scope is cancelled
            suspendCancellableCoroutine<Unit> { cont ->
                val listener = NavController.OnDestinationChangedListener { _, destination, _ ->
                    client.trackScreen(destination)
                    // A null destination route also differs from the start route string, so it
                    // gives true. For example, the start destination gives false and login gives
                    // true.
                    val inverse = destination.route != AppNavRoute.Start.route.route
                    controller.statusBarDarkContentEnabled = inverse
                    controller.navigationBarDarkContentEnabled = inverse
                }
                // The Navigation library also invokes a newly added listener at once for the
                // current destination if the back stack is not empty, so the bars are set on the
                // first screen too.
                navController.addOnDestinationChangedListener(listener)
                cont.invokeOnCancellation {
                    navController.removeOnDestinationChangedListener(listener)
                }
            }
        }
    ) {
        // Registered under the same route as startDestination, so StartScreen is shown first.
        composable(AppNavRoute.Start.route) {
            StartScreen()
        }
        // Login, password reset and check-mail, which the start screen leads to.
        with(AuthDestinationProvider()) { provideDestinations() }
    }
}
