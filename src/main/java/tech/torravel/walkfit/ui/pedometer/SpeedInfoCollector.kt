/*
 * Flow collector that hands each SpeedInfo to the observer's speed provider. It first throws
 * CancellationException if the collecting coroutine is no longer active.
 */
package tech.torravel.walkfit.ui.pedometer

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.fitapps_data_manager.domain.model.SpeedInfo

class SpeedInfoCollector(private val observer: ActivitySourcesObserver) :
    FlowCollector<SpeedInfo> {
    override suspend fun emit(value: SpeedInfo) {
        currentCoroutineContext().ensureActive()
        observer.speedProvider.setWatchSpeed(value)
    }
}
