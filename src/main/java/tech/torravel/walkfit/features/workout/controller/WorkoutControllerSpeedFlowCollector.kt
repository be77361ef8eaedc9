/*
 * Forwards every value to the wrapped collector unchanged, except null, which becomes 0.0.
 */
package tech.torravel.walkfit.features.workout.controller

import kotlinx.coroutines.flow.FlowCollector

class WorkoutControllerSpeedFlowCollector(
    private val collector: FlowCollector<Double>
) : FlowCollector<Double?> {

    override suspend fun emit(value: Double?) {
        collector.emit(value ?: 0.0)
    }
}
