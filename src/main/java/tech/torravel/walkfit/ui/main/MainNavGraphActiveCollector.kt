package tech.torravel.walkfit.ui.main

import androidx.navigation.NavDestination
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.R

internal class MainNavGraphActiveCollector(
    private val downstream: FlowCollector<Boolean>,
) : FlowCollector<NavDestination?> {

    override suspend fun emit(value: NavDestination?) {
        // MainNavGraph is the root graph here
        // we check, if it is active or not
        // it is ignore for 3 rd party reminder screen
        var topParent = value?.parent

        // Climbs until topParent is a direct child of the root; with no parent left it breaks and
        // keeps the last graph reached.
        while (topParent?.parent?.id != R.id.nav_graph_root) {
            topParent = topParent?.parent ?: break
        }

        // A null destination, one placed directly in the root, or the third-party reminders graph
        // all count as not ready.
        val isNavigationReady: Boolean = when (topParent?.id) {
            null -> false
            R.id.nav_graph_3rdparty_reminders -> false
            R.id.nav_graph_root -> false
            else -> true
        }

        downstream.emit(isNavigationReady)
    }
}
