/*
 * Emits the steps count of each workout summary from source, keeping upstream order with one
 * output per input.
 */
package tech.torravel.walkfit.features.workout.controller

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.common.models.workout.WorkoutDetailsSummary

class WorkoutControllerSpecialMap6(val source: Flow<WorkoutDetailsSummary>) : Flow<Int> {
    /**
     * Runs in the collecting coroutine's context, since no dispatcher is switched here.
     */
    override suspend fun collect(collector: FlowCollector<Int>) = 
        source.collect({ value: WorkoutDetailsSummary -> collector.emit(value.steps) })
}
