/*
 * Reruns the startup actions each time the fragment reaches RESUMED, cancelling a pending run when
 * it drops below that state.
 */
package tech.torravel.walkfit.ui.bottom_navigation

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController

suspend fun BottomNavigationFragment.openStartupScreenIfNeed(
    navController: NavController,
    startupActions: List<StartupAction>
) {
    lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        navController.runStartupActions(startupActions)
    }
}
