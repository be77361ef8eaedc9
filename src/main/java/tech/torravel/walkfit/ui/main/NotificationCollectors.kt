/*
 * Starts two coroutines on the given scope that collect the notifications-enabled flow: one sends
 * each value to analytics, and the other calls retenoClient.register() for every value after the
 * first.
 */
package tech.torravel.walkfit.ui.main

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch

internal fun launchNotificationCollectors(viewModel: MainViewModel, scope: CoroutineScope) {
    scope.launch {
        viewModel.notificationsEnabledFlow.collect(
            collector = NotificationsEnabledCollector(viewModel)
        )
    }

    // Skip the current value and react only to later changes
    scope.launch {
        viewModel.notificationsEnabledFlow
            .drop(1)
            .collect(
                collector = RetenoCollector(viewModel)
            )
    }
}
