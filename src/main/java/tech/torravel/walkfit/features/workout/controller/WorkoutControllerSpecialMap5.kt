/*
 * Converts each numeric item of source to a Double and emits what
 * PedometerComputeUtils.convertSpeedToPace returns for it.
 */
package tech.torravel.walkfit.features.workout.controller

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.fitapps_pedometer.utils.PedometerComputeUtils

class WorkoutControllerSpecialMap5(val source: Flow<Number>) : Flow<Double> {
    /**
     * Taking Number lets Int, Float or Double flows feed this mapper unchanged.
     */
    override suspend fun collect(collector: FlowCollector<Double>) = 
        source.collect({ value: Number -> collector.emit(PedometerComputeUtils.convertSpeedToPace(value.toDouble())) })
}
