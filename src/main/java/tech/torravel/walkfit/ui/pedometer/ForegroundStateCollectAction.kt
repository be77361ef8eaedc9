/*
 * Feeds a foreground-state flow into ForegroundStateCollector. Without the watch flag, collection
 * runs until the flow completes or the coroutine is cancelled.
 */
package tech.torravel.walkfit.ui.pedometer

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.take

class ForegroundStateCollectAction(
    private val flow: Flow<Boolean>,
    private val fromWatch: Boolean,
    private val observer: ActivitySourcesObserver,
) {
    suspend operator fun invoke() {
        // When the flag is set, only the first value is collected
        ((flow.take(1).takeIf { fromWatch }) ?: flow).collect(
            ForegroundStateCollector(observer),
        )
    }
}
