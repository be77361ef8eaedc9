/*
 * Turns a stream of optional workouts into a stream of their names by wrapping each downstream
 * collector in a WorkoutNameCollector.
 */
package tech.torravel.walkfit.features.workout.preview

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.models.workout.Workout

class WorkoutNameFlow(
    private val source: Flow<Workout?>,
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(WorkoutNameCollector(collector))
    }
}
