/*
 * Defers to the root view model's startup rate-us interactor.
 */
package tech.torravel.walkfit.ui.bottom_navigation

suspend fun BottomNavigationFragment.rateUsCanBeShown(): Boolean = rootViewModel.startupRateUsInteractor.invoke()
