/*
 * Maps each start-workout info from the source to its activity id, and forwards null when the info
 * is null; nothing is cached or filtered.
 */
package tech.torravel.walkfit.features.workout.controller

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ActivityIdFlow(
    private val source: Flow<WorkoutController.StartWorkoutInfo?>,
) : Flow<String?> {

    override suspend fun collect(collector: FlowCollector<String?>) {
        source.collect { startWorkoutInfo ->
            val emittedValue = startWorkoutInfo?.activityId
            collector.emit(emittedValue)
        }
    }
}
