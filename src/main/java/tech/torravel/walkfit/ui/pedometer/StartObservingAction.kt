/*
 * Restarts observation of activity sources by cancelling any job stored on the observer, then
 * storing a new IO-dispatched coroutine that observes the given flow.
 */
package tech.torravel.walkfit.ui.pedometer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

internal class StartObservingAction(
    private val observer: ActivitySourcesObserver,
    private val flow: Flow<Boolean>,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        observer.job?.cancel()
        observer.job = scope.launch(Dispatchers.IO) {
            observeActivitySources(observer, flow)
        }
    }
}
