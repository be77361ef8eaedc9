package tech.torravel.walkfit.features.workout.controller

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow of the speed, with 0.0 in place of missing values.
 */
class WorkoutControllerSpeedFlow(private val source: Flow<Double?>) : Flow<Double> {

    /**
     * Every collection starts a new collection of the source.
     */
    override suspend fun collect(collector: FlowCollector<Double>) {
        source.collect(WorkoutControllerSpeedFlowCollector(collector))
    }

}
