/*
 * Exposes the current exercise position of each workout payload; each collect wraps the caller's
 * collector in a fresh ExercisePositionCollector.
 */
package tech.torravel.walkfit.features.workout.controller

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.common.models.workout.WorkoutPayload

class ExercisePositionFlow(
    private val source: Flow<WorkoutPayload>,
) : Flow<Int> {

    override suspend fun collect(collector: FlowCollector<Int>) {
        source.collect(ExercisePositionCollector(collector))
    }
}
