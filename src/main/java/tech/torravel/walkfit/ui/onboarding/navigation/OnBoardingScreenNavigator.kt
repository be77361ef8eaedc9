/*
 * Declares the contract onboarding screens use to move through a TestaniaFlow. It covers forward
 * and inner navigation, popping back, reading and replacing per-screen data, and ending the flow.
 */
package tech.torravel.walkfit.ui.onboarding.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.navigation.NavOptionsBuilder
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
     * Opens the flow's next screen; after the last one the controller's flow-finished callback runs.
     */
    fun setOnFlowFinishedListener(builder: (NavOptionsBuilder.() -> Unit)?)

    fun navigateToScreen(screen: ScreenData)

    fun navigateToScreens(vararg screens: TestaniaFlowScreen)

    fun navigateToInnerScreen(
        screen: InnerOnBoardingTestaniaFlowScreen,
        args: Array<out Any?>,
        argsMap: Map<String, String?>?,
        builder: (NavOptionsBuilder.() -> Unit)?,
    )

    fun popBackStackTo(clazz: KClass<out TestaniaFlowScreen>)

    @Composable
    fun rememberScreenData(screen: TestaniaFlowScreen): ScreenData

    /**
     * The caller picks T, and nothing in the signature ties it to the screen's actual config type.
     */
    @Composable
    fun <T : ScreenConfig> rememberScreenDataFromScreen(screen: OnBoardingTestaniaFlowScreen): T

    @Composable
    fun getCurrentScreenData(): ScreenData

    @Composable
    fun <T : ScreenConfig> rememberCurrentScreenConfigAs(): T

    fun updateScreenData(after: TestaniaFlowScreen, screen: ScreenData)

    fun finishFlow()
}
