/*
 * Startup step that suspends until the navigation destination next changes, then opens the rate-us
 * popup with the "active_session" source and reports true.
 */
package tech.torravel.walkfit.ui.bottom_navigation

import androidx.navigation.NavController
import tech.torravel.walkfit.core_android.extensions.awaitDestinationChange

/**
 * Open Rate Us popup after the destination change
 */
@JvmSuppressWildcards
internal val startupAction14: suspend BottomNavigationFragment.(NavController) -> Boolean = l@{ navController ->
    navController.awaitDestinationChange()

    rateUsNavigator.openRateUs("active_session")
    return@l true
}
