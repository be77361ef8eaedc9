/*
 * Reports each notifications-enabled value to the analytics tracker as a single
 * notifications_enabled pair.
 */
package tech.torravel.walkfit.ui.main

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector

internal class NotificationsEnabledCollector(
    private val viewModel: MainViewModel
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // Throws if the coroutine was cancelled, so no event is sent from a cancelled scope.
        currentCoroutineContext().ensureActive()
        viewModel.analyticsTracker.sendPairs("notifications_enabled" to value)
    }
}
