/*
 * Flow collector that checks for cancellation before each value, then passes every foreground flag
 * to the observer's phone state through update.
 */
package tech.torravel.walkfit.ui.pedometer

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector

class ForegroundStateCollector(private val observer: ActivitySourcesObserver) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        currentCoroutineContext().ensureActive()
        observer.phone.put(value, urgent = false, suffix = null)
    }
}
