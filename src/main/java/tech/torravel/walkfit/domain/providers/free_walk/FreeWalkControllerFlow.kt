/*
 * Adapts a flow of weak pedometer-service references into a flow of free walk controllers by
 * wrapping each downstream collector in FreeWalkControllerFlowCollector, which does the extracting
 * and filtering.
 */
package tech.torravel.walkfit.domain.providers.free_walk

import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.features.free_walk.controller.FreeWalkController
import tech.torravel.walkfit.ui.pedometer.PedometerService

class FreeWalkControllerFlow(
    private val source: Flow<WeakReference<PedometerService?>?>,
) : Flow<FreeWalkController> {

    override suspend fun collect(collector: FlowCollector<FreeWalkController>) {
        // Each call to collect starts a new collection of source.
        source.collect(FreeWalkControllerFlowCollector(collector))
    }
}
