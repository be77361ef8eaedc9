/*
 * Projects each upstream workout summary onto its distance field, emitting exactly one Double per
 * item received.
 */
package tech.torravel.walkfit.features.workout.controller

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.common.models.workout.WorkoutDetailsSummary

class WorkoutControllerSpecialMap4(val source: Flow<WorkoutDetailsSummary>) : Flow<Double> {
    /**
     * Each collect call starts a new collection of source, and errors from either side propagate
     * out of it.
     */
    override suspend fun collect(collector: FlowCollector<Double>) = 
        source.collect({ value: WorkoutDetailsSummary -> collector.emit(value.distance) })
}
