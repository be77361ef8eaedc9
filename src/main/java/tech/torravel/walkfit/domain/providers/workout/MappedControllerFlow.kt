/*
 * Wraps an upstream flow so that each collection runs it through a new MappedControllerCollector,
 * and only workout controllers reach the caller.
 */
package tech.torravel.walkfit.domain.providers.workout

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.features.workout.controller.WorkoutController

class MappedControllerFlow(
    private val upstream: Flow<Any?>
) : Flow<WorkoutController> {
    override suspend fun collect(collector: FlowCollector<WorkoutController>) {
        upstream.collect(MappedControllerCollector(downstream = collector))
    }
}
