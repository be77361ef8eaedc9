/*
 * Contract for onboarding screens, made of all navigation from OnBoardingScreenNavigator plus
 * advancing past the current screen and sending click and custom analytics events.
 */
package tech.torravel.walkfit.ui.onboarding.utils

import androidx.compose.runtime.Stable

import tech.torravel.walkfit.models.testania.ScreenData
import tech.torravel.walkfit.ui.onboarding.navigation.OnBoardingScreenNavigator

@Stable
interface OnBoardingActionDelegate : OnBoardingScreenNavigator {

    fun goNext(screen: ScreenData)

    fun trackContinueClick(vararg params: Pair<String, Any>)

    fun trackCustomEvent(event: String, vararg params: Pair<String, Any>)

}
