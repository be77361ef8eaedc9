package tech.torravel.walkfit.ui.onboarding.navigation.destinations

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.navigation.bottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.semantics.semantics
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navArgument

import com.google.maps.android.compose.o

import tech.torravel.fitapps_compose_core.utils.SideKeyEffect
import tech.torravel.walkfit.components_compose.NavTransitions
import tech.torravel.walkfit.components_compose.SelectorLambda
import tech.torravel.walkfit.models.testania.testania_screen.TestaniaFlowScreen
import tech.torravel.walkfit.models.testania.testania_screen.navigation.OnBoardingNavigationScreen
import tech.torravel.walkfit.models.testania.testania_screen.onboarding.inner.InnerOnBoardingTestaniaFlowScreen
import tech.torravel.walkfit.shared.utils.RoutesFormatter
import tech.torravel.walkfit.startup.BranchingLambda
import tech.torravel.walkfit.ui.onboarding.bad_habits.a.ItemValidator
import tech.torravel.walkfit.ui.onboarding.email.start.OnboardingStartAction
import tech.torravel.walkfit.ui.onboarding.navigation.LocalOnBoardingNavigationController
import tech.torravel.walkfit.ui.onboarding.navigation.LocalTestaniaFlowAnalyticsTracker
import tech.torravel.walkfit.ui.onboarding.navigation.LocalTestaniaFlowScreen

abstract class BaseOnBoardingDestinationsProvider {

    @Composable
    fun <T> onBoardingScreen(
        screen: T,
        content: @Composable () -> Unit,
    ) where T : TestaniaFlowScreen, T : OnBoardingNavigationScreen {
        val analyticsTracker = LocalTestaniaFlowAnalyticsTracker.current
        val navigator = LocalOnBoardingNavigationController.current
        val focusManager = LocalFocusManager.current

        SideKeyEffect(Unit, OnboardingStartAction(analyticsTracker, screen))

        // Back handling is always enabled, so system back is intercepted for as long as any
        // onboarding screen is composed.
        BackHandler(true, o(screen, analyticsTracker, navigator))

        // This runs in the composition body, not in an effect, so focus is cleared on every
        // recomposition of a screen that hides the keyboard.
        if (screen.hideKeyboard) {
            focusManager.clearFocus()
        }

        Box(modifier = Modifier
            .fillMaxSize()
            .semantics(mergeDescendants = false, properties = BranchingLambda(screen))) {
            // Gives the content and its descendants access to the current screen without passing
            // it down.
            CompositionLocalProvider(LocalTestaniaFlowScreen provides screen) {
                content()
            }
        }
    }

    fun <T> NavGraphBuilder.composable(
        screen: T,
        content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit,
    ) where T : TestaniaFlowScreen, T : OnBoardingNavigationScreen {
        // Plain destinations take no arguments or deep links, so the route depends only on
        // screen.id. Two screens with the same id would get the same route.
        val navArguments = emptyList<NamedNavArgument>()
        val deepLinks = emptyList<NavDeepLink>()
        // Every plain destination shares these four transitions. Bottom sheets set none here.
        val transitions = NavTransitions(
            SelectorLambda(15),
            SelectorLambda(16),
            SelectorLambda(17),
            SelectorLambda(18),
        )
        composable(
            route = RoutesFormatter.buildRoute(screen.id, navArguments),
            arguments = navArguments,
            deepLinks = deepLinks,
            enterTransition = transitions.enterTransition,
            exitTransition = transitions.exitTransition,
            popEnterTransition = transitions.popEnterTransition,
            popExitTransition = transitions.popExitTransition
        ) { stackEntry ->
            onBoardingScreen(screen) { content(stackEntry) }
        }
    }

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

    // Registers a destination for every inner onboarding screen; the discount screen is shown as a bottom sheet.
    fun NavGraphBuilder.addDestinations() {
        for (screen in InnerOnBoardingTestaniaFlowScreen.entries) {
            with(InnerOnBoardingDestinationsProvider) {
                // Content is picked by ordinal, so reordering the enum entries moves each lambda
                // to a different screen. An entry with an ordinal past 7 reaches the else branch
                // and throws, so each new entry needs its own branch here.
                when (screen.ordinal) {
                    0 -> composable(screen, `ComposableSingletons$InnerOnBoardingDestinationsProviderKt`.`lambda-1`)
                    4 -> composable(screen, `ComposableSingletons$InnerOnBoardingDestinationsProviderKt`.`lambda-2`)
                    1 -> composable(screen, `ComposableSingletons$InnerOnBoardingDestinationsProviderKt`.`lambda-3`)
                    3 -> composable(screen, `ComposableSingletons$InnerOnBoardingDestinationsProviderKt`.`lambda-4`)
                    2 -> composable(screen, `ComposableSingletons$InnerOnBoardingDestinationsProviderKt`.`lambda-5`)
                    // The same argument list builds the route and declares the arguments, so the
                    // two stay in step.
                    5 -> bottomSheet(
                        screen,
                        listOf(navArgument("discount", ItemValidator(15))),
                        `ComposableSingletons$InnerOnBoardingDestinationsProviderKt`.`lambda-6`
                    )
                    6 -> composable(screen, `ComposableSingletons$InnerOnBoardingDestinationsProviderKt`.`lambda-7`)
                    7 -> composable(screen, `ComposableSingletons$InnerOnBoardingDestinationsProviderKt`.`lambda-8`)
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
    }

}
