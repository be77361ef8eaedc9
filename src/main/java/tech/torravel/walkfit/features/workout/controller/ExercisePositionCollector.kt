/*
 * Adapts a payload collector into an Int collector by forwarding only currentExercisePosition of
 * each payload; ExercisePositionFlow uses it.
 */
package tech.torravel.walkfit.features.workout.controller

import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.common.models.workout.WorkoutPayload

class ExercisePositionCollector(
    private val downstream: FlowCollector<Int>,
) : FlowCollector<WorkoutPayload> {

    override suspend fun emit(value: WorkoutPayload) {
        downstream.emit(value.currentExercisePosition)
    }
}
