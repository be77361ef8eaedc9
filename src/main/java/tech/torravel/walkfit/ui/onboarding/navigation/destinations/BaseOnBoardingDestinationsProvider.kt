/*
 * Registers onboarding flow screens as navigation destinations and wraps each one in a shared
 * composable shell. Subclasses implement addDestinations and call the composable or bottomSheet
 * extensions. Each extension builds a route from the screen id and passes its content to
 * onBoardingScreen. That wrapper reads the analytics tracker and the navigator from composition
 * locals, logs the screen load, sends system back presses to finishing the flow, and supplies the
 * screen to its content.
 */
package tech.torravel.walkfit.ui.onboarding.navigation.destinations

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope.SlideDirection
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.navigation.bottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

import tech.torravel.fitapps_compose_core.utils.SideKeyEffect
import tech.torravel.fitapps_analytics.events.product.BackClickEvent
import tech.torravel.fitapps_analytics.events.product.ScreenLoadEvent
import tech.torravel.walkfit.models.testania.testania_screen.TestaniaFlowScreen
import tech.torravel.walkfit.models.testania.testania_screen.navigation.OnBoardingNavigationScreen
import tech.torravel.walkfit.shared.utils.RoutesFormatter
import tech.torravel.walkfit.ui.onboarding.navigation.LocalOnBoardingNavigationController
import tech.torravel.walkfit.ui.onboarding.navigation.LocalTestaniaFlowAnalyticsTracker
import tech.torravel.walkfit.ui.onboarding.navigation.LocalTestaniaFlowScreen

abstract class BaseOnBoardingDestinationsProvider {

    /**
     * Every destination registered by both extensions below renders through this wrapper, so the
     * tracking, back handling and test tag apply to all of them.
     */
    @Composable
    fun <T> onBoardingScreen(
        screen: T,
        content: @Composable () -> Unit,
    ) where T : TestaniaFlowScreen, T : OnBoardingNavigationScreen {
        val analyticsTracker = LocalTestaniaFlowAnalyticsTracker.current
        val navigator = LocalOnBoardingNavigationController.current
        val focusManager = LocalFocusManager.current

        SideKeyEffect(Unit) { analyticsTracker.track(ScreenLoadEvent(screen.id)) }

        // The handler is always enabled, so system back is always intercepted. When
        // isBackPressEnabled returns false, the press is consumed and nothing happens.
        BackHandler(true) {
            if (screen.isBackPressEnabled()) {
                analyticsTracker.trackEvent(BackClickEvent(screen.id))
                navigator.finishFlow()
            }
        }

        // This runs during composition, so focus is cleared again on every recomposition while
        // hideKeyboard is true.
        if (screen.hideKeyboard) {
            focusManager.clearFocus()
        }

        // The screen id becomes the test tag. With mergeDescendants set to false, the children
        // keep their own semantics nodes.
        Box(modifier = Modifier
            .fillMaxSize()
            .semantics(mergeDescendants = false) { testTag = screen.id }) {
            // Content reads the current screen through LocalTestaniaFlowScreen instead of taking
            // it as a parameter.
            CompositionLocalProvider(LocalTestaniaFlowScreen provides screen) {
                content()
            }
        }
    }

    /**
     * With no arguments, the route depends only on the screen id. Forward navigation slides left
     * over 400 ms, and pops slide right.
     */
    fun <T> NavGraphBuilder.composable(
        screen: T,
        content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit,
    ) where T : TestaniaFlowScreen, T : OnBoardingNavigationScreen {
        val navArguments = emptyList<NamedNavArgument>()
        val deepLinks = emptyList<NavDeepLink>()
        composable(
            route = RoutesFormatter.buildRoute(screen.id, navArguments),
            arguments = navArguments,
            deepLinks = deepLinks,
            enterTransition = { slideIntoContainer(SlideDirection.Left, tween(400)) },
            exitTransition = { slideOutOfContainer(SlideDirection.Left, tween(400)) },
            popEnterTransition = { slideIntoContainer(SlideDirection.Right, tween(400)) },
            popExitTransition = { slideOutOfContainer(SlideDirection.Right, tween(400)) }
        ) { stackEntry ->
            onBoardingScreen(screen) { content(stackEntry) }
        }
    }

    /**
     * The same argument list builds the route and declares the arguments, so the two stay
     * consistent. No custom transitions are set here.
     */
    fun <T> NavGraphBuilder.bottomSheet(
        screen: T,
        arguments: List<NamedNavArgument>,
        content: @Composable ColumnScope.(NavBackStackEntry) -> Unit,
    ) where T : TestaniaFlowScreen, T : OnBoardingNavigationScreen {
        val deepLinks = emptyList<NavDeepLink>()
        bottomSheet(
            route = RoutesFormatter.buildRoute(screen.id, arguments),
            arguments = arguments,
            deepLinks = deepLinks
        ) { stackEntry ->
            onBoardingScreen(screen) { content(stackEntry) }
        }
    }

    /**
     * Declared with a NavGraphBuilder receiver so that implementations can call the composable and
     * bottomSheet extensions above directly.
     */
    abstract fun NavGraphBuilder.addDestinations()

}
