package tech.torravel.walkfit.ui.bottom_navigation

/**
 * Result of the legal popup check
 */
@JvmSuppressWildcards
internal val startupAction3: suspend BottomNavigationFragment.() -> Boolean? = {
    rootViewModel.legalPopupInteractor()
}
