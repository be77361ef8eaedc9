/*
 * Turns each emitted weak service reference into at most one FreeWalkController emission and
 * forwards it to the wrapped downstream collector.
 */
package tech.torravel.walkfit.domain.providers.free_walk

import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.features.free_walk.controller.FreeWalkController
import tech.torravel.walkfit.ui.pedometer.PedometerService

class FreeWalkControllerFlowCollector(
    private val collector: FlowCollector<FreeWalkController>,
) : FlowCollector<WeakReference<PedometerService?>?> {

    override suspend fun emit(value: WeakReference<PedometerService?>?) {
        // A null reference, a service already garbage-collected, or a controller list with no
        // FreeWalkController all yield null here; otherwise the first match is taken.
        val freeWalkController = value?.get()?.controllers
            ?.filter { it is FreeWalkController? }
            ?.firstOrNull() as FreeWalkController?

        // Services without a free walk controller are skipped
        if (freeWalkController != null) {
            collector.emit(freeWalkController)
        }
    }
}
