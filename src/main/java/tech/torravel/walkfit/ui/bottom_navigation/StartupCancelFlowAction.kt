/*
 * A suspending startup action that opens the cancel flow through the fragment's navigator and
 * reports success.
 */
package tech.torravel.walkfit.ui.bottom_navigation

import androidx.navigation.NavController

internal class StartupCancelFlowAction(
    private val fragment: BottomNavigationFragment,
) : suspend (NavController) -> Boolean {
    override suspend fun invoke(navController: NavController): Boolean {
        fragment.cancelFlowNavigator.openCancelFlow()
        return true
    }
}
