package tech.torravel.walkfit.ui.onboarding.navigation

import tech.torravel.walkfit.models.testania.testania_screen.navigation.OnBoardingNavigationScreen

// Mode 0 yields the flow's screen data at the current index, any other mode the current navigation screen.
internal class NavigationScreenSupplier(
    private val controller: OnBoardingNavigationControllerImpl,
    private val mode: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (mode) {
        // getOrNull returns null instead of throwing when the index is negative or past the end.
        0 -> controller.flow.data.getOrNull(controller.currentIndexState.intValue)

        else -> controller.flow.data.getOrNull(controller.currentIndex)?.screen as? OnBoardingNavigationScreen
    }
}
