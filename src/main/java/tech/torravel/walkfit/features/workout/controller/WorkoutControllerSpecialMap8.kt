/*
 * Performs the same speed-to-pace conversion as WorkoutControllerSpecialMap5, one emitted Double
 * per numeric item of source.
 */
package tech.torravel.walkfit.features.workout.controller

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.fitapps_pedometer.utils.PedometerComputeUtils

class WorkoutControllerSpecialMap8(val source: Flow<Number>) : Flow<Double> {
    override suspend fun collect(collector: FlowCollector<Double>) = 
        source.collect({ value: Number -> collector.emit(PedometerComputeUtils.convertSpeedToPace(value.toDouble())) })
}
