/*
 * Effects that direct where the splash screen sends the user: the start screen, the main screen
 * with two independent flags, onboarding with a flow and user, or finishing.
 */
package tech.torravel.walkfit.ui.splash.models

import tech.torravel.fitapps_arch.mvi.MviEffect
import tech.torravel.walkfit.models.testania.TestaniaFlow
import tech.torravel.walkfit.models.user.MutableUser

interface SplashUiEffect : MviEffect {
    data object OpenStartScreen : SplashUiEffect
    data class OpenMainScreen(val showWelcome: Boolean, val showSettings: Boolean) :
        SplashUiEffect

    data class OpenOnBoardingScreen(
        val flow: TestaniaFlow,
        val user: MutableUser,
    ) : SplashUiEffect

    data object Finish : SplashUiEffect
}
