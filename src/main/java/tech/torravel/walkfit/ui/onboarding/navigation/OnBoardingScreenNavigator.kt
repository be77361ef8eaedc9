package tech.torravel.walkfit.ui.onboarding.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import kotlin.reflect.KClass
import tech.torravel.walkfit.models.testania.ScreenConfig
import tech.torravel.walkfit.models.testania.ScreenData
import tech.torravel.walkfit.models.testania.TestaniaFlow
import tech.torravel.walkfit.models.testania.testania_screen.TestaniaFlowScreen
import tech.torravel.walkfit.models.testania.testania_screen.onboarding.OnBoardingTestaniaFlowScreen
import tech.torravel.walkfit.models.testania.testania_screen.onboarding.inner.InnerOnBoardingTestaniaFlowScreen

@Stable
interface OnBoardingScreenNavigator {
    val flow: TestaniaFlow

    /**
     * The listener receives the navigation controller rather than this navigator.
     */
    fun setOnFlowFinishedListener(listener: (OnBoardingNavigationController) -> Unit)

    fun navigateToScreen(data: ScreenData)

    fun navigateToScreens(vararg screens: TestaniaFlowScreen)

    fun navigateToInnerScreen(
        screen: InnerOnBoardingTestaniaFlowScreen,
        pathArgs: Array<out Any?>,
        queryArgs: Map<*, *>,
        successCallback: (Boolean) -> Unit,
    )

    fun popBackStackTo(screenClass: KClass<*>)

    @Composable
    fun rememberScreenData(screen: TestaniaFlowScreen): ScreenData

    @Composable
    fun getScreenConfig(screen: OnBoardingTestaniaFlowScreen): ScreenConfig

    @Composable
    fun getCurrentScreenData(): ScreenData?

    @Composable
    fun getCurrentScreenConfig(): ScreenConfig?

    fun updateScreenData(screen: TestaniaFlowScreen, data: ScreenData)

    fun finishFlow()
}
