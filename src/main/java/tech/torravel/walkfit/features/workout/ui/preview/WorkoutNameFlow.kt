/*
 * Emits the name of each workout from the source, or an empty string when the workout is null,
 * giving one emission per upstream value.
 */
package tech.torravel.walkfit.features.workout.ui.preview

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.models.workout.Workout

class WorkoutNameFlow(
    private val source: Flow<Workout?>,
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect { workout ->
            val name = workout?.name.orEmpty()
            collector.emit(name)
        }
    }
}
