/*
 * Contract for onboarding navigation: the current flow, the index, data and screen of the active
 * entry, the NavHostController that performs moves, and an app restart. The per-screen operations
 * come from OnBoardingScreenNavigator, which is also exposed as screenNavigator.
 */
package tech.torravel.walkfit.ui.onboarding.navigation

import androidx.compose.runtime.Stable
import androidx.navigation.NavHostController
import tech.torravel.walkfit.models.testania.ScreenData
import tech.torravel.walkfit.models.testania.TestaniaFlow
import tech.torravel.walkfit.models.testania.testania_screen.navigation.OnBoardingNavigationScreen

@Stable
interface OnBoardingNavigationController : OnBoardingScreenNavigator {

    override val flow: TestaniaFlow

    val currentIndex: Int

    val currentScreen: OnBoardingNavigationScreen

    val currentScreenData: ScreenData

    val navController: NavHostController

    fun restartApp(
        showWelcome: Boolean?,
    )

    val screenNavigator: OnBoardingScreenNavigator
}
