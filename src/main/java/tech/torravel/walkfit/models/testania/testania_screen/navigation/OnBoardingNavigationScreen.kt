package tech.torravel.walkfit.models.testania.testania_screen.navigation

/**
 * Interface applied for onboarding navigation screens.
 *
 * These screens specify:
 * - whether the keyboard is hidden
 * - whether back press is enabled
 * - whether a toolbar is shown
 */
interface OnBoardingNavigationScreen {
    /**
     * Inner onboarding screens default to no toolbar, no back press, keyboard hidden.
     */
    fun isBackPressEnabled(): Boolean
    val withToolbar: Boolean
    val hideKeyboard: Boolean
}
