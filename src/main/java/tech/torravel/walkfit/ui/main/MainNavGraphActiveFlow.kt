package tech.torravel.walkfit.ui.main

import androidx.navigation.NavDestination
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each current destination to whether a graph directly under the root is active.
 */
internal class MainNavGraphActiveFlow(
    private val source: Flow<NavDestination?>,
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(
            MainNavGraphActiveCollector(collector),
        )
    }
}
