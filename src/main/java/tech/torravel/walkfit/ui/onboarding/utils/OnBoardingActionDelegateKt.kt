/*
 * Builds the action delegate for the screen being composed from three composition locals, so the
 * screen, its tracker and the navigator must be provided above the caller.
 */
package tech.torravel.walkfit.ui.onboarding.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import tech.torravel.walkfit.models.testania.testania_screen.TestaniaFlowScreen
import tech.torravel.walkfit.ui.onboarding.navigation.LocalOnBoardingNavigationController
import tech.torravel.walkfit.ui.onboarding.navigation.LocalTestaniaFlowAnalyticsTracker
import tech.torravel.walkfit.ui.onboarding.navigation.LocalTestaniaFlowScreen
import tech.torravel.walkfit.ui.onboarding.navigation.OnBoardingScreenNavigator

@Composable
fun rememberOnBoardingActionDelegate(): OnBoardingActionDelegate {
    val innerScreen: TestaniaFlowScreen = LocalTestaniaFlowScreen.current
    val innerAnalyticsTracker: TestaniaFlowAnalyticsTracker = LocalTestaniaFlowAnalyticsTracker.current
    val innerNavigator: OnBoardingScreenNavigator = LocalOnBoardingNavigationController.current
    // remember has no keys, so the delegate is created once and keeps the screen, tracker and
    // navigator read on first composition even if those locals change later.
    return remember {
        OnBoardingActionDelegateImpl(
            screen = innerScreen,
            analyticsTracker = innerAnalyticsTracker,
            navigator = innerNavigator,
        )
    }
}
