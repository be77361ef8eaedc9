/*
 * Maps each workout summary from source to its calories value, emitting one Double per upstream
 * item, in the same order.
 */
package tech.torravel.walkfit.features.workout.controller

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.common.models.workout.WorkoutDetailsSummary

class WorkoutControllerSpecialMap3(val source: Flow<WorkoutDetailsSummary>) : Flow<Double> {
    /**
     * Nothing is buffered: each value is handed to the collector inside the upstream collect call.
     */
    override suspend fun collect(collector: FlowCollector<Double>) = 
        source.collect({ value: WorkoutDetailsSummary -> collector.emit(value.calories) })
}
