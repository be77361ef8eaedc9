/*
 * Turns an untyped stream of service references into workout controllers. Each incoming value is
 * cast to a nullable WeakReference<PedometerService> and dereferenced, and the first item of its
 * controllers that passes the WorkoutController check is passed to the downstream collector.
 */
package tech.torravel.walkfit.domain.providers.workout

import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.features.workout.controller.WorkoutController
import tech.torravel.walkfit.ui.pedometer.PedometerService

/**
 * A null value or a cleared reference emits nothing, and a value of another class throws
 * ClassCastException at the cast.
 */
class MappedControllerCollector(
    private val downstream: FlowCollector<WorkoutController>
) : FlowCollector<Any?> {
    // Emits the first workout controller of the referenced service, skipping values without one
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        (value as WeakReference<PedometerService>?)
            ?.get()
            ?.controllers
            ?.filterIsInstance<WorkoutController?>()
            ?.firstOrNull()
            ?.let { controller ->
                downstream.emit(controller)
            }
    }
}
