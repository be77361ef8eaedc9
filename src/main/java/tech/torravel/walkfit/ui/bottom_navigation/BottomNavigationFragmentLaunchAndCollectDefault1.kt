/*
 * Collects the flow until cancelled, navigating to chat each time a value equal to the Int 1
 * arrives.
 */
package tech.torravel.walkfit.ui.bottom_navigation

import kotlinx.coroutines.flow.Flow

@Suppress("UNCHECKED_CAST")
private suspend fun BottomNavigationFragment.launchAndCollectDefault1(flow: Flow<Any?>) =
    flow.collect {
        if (it == 1) {
            navHostFragment?.navController?.navigateToChat()
        }
    }
