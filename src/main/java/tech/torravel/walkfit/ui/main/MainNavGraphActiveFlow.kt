/*
 * Turns a stream of current nav destinations into a Boolean stream telling whether the main nav
 * graph is active. It also feeds that stream from a NavController's destination listener.
 */
package tech.torravel.walkfit.ui.main

import androidx.navigation.NavDestination
import androidx.navigation.findNavController
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MainNavGraphActiveFlow(
    private val source: Flow<NavDestination?>,
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(
            MainNavGraphActiveCollector(collector),
        )
    }
}

internal suspend fun ProducerScope<NavDestination?>.observeMainNavGraph(activity: MainActivity) {
    val navController = activity.findNavController(activity.navHostId)
    // The current destination is sent first, so a collector gets a value before any change
    // happens.
    trySendBlocking(navController.currentDestination)
    val destinationChangedListener = DestinationChangedListener(this)
    navController.addOnDestinationChangedListener(destinationChangedListener)
    // Keeps the producer open until the channel closes, then removes the listener.
    awaitClose { navController.removeOnDestinationChangedListener(destinationChangedListener) }
}
