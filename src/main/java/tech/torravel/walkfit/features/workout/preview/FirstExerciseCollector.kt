/*
 * Emits the exercise to preview from each block list: the first exercise of the first block, taken
 * from all blocks' exercises in order.
 */
package tech.torravel.walkfit.features.workout.preview

import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.common.models.workout.WorkoutBlockWithExercises
import tech.torravel.walkfit.common.models.workout.WorkoutExercise
import tech.torravel.walkfit.common.models.workout.enums.isPreviewable

class FirstExerciseCollector(
    private val downstream: FlowCollector<WorkoutExercise?>,
) : FlowCollector<List<WorkoutBlockWithExercises>?> {

    override suspend fun emit(value: List<WorkoutBlockWithExercises>?) {
        // A null list, or any exercise whose type is not previewable, sends null downstream
        // instead of an exercise.
        downstream.emit(
            value
                ?.map { it.exercises }
                ?.flatten()
                ?.takeIf { it.all { it.type.isPreviewable() } }
                ?.firstOrNull()
        )
    }
}
