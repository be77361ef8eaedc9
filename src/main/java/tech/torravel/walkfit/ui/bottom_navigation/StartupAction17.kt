package tech.torravel.walkfit.ui.bottom_navigation

/**
 * Result of the startup battery optimization check
 */
@JvmSuppressWildcards
internal val startupAction17: suspend BottomNavigationFragment.() -> Boolean? = l@{
    // The interactor's nullable result is passed through unchanged.
    return@l rootViewModel.startupBatteryOptimizationInteractor()
}
