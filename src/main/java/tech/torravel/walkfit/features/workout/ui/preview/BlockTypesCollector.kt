/*
 * Turns each emitted list of workout blocks into the list of their block types, in the same order,
 * and forwards it to the wrapped collector.
 */
package tech.torravel.walkfit.features.workout.ui.preview

import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.common.models.workout.WorkoutBlockWithExercises
import tech.torravel.walkfit.common.models.workout.enums.BlockType

class BlockTypesCollector(
    private val downstream: FlowCollector<List<BlockType>>
) : FlowCollector<List<WorkoutBlockWithExercises>> {

    override suspend fun emit(value: List<WorkoutBlockWithExercises>) {
        // An empty block list is forwarded as an empty type list.
        downstream.emit(
            value = value.map { block ->
                block.blockType
            }
        )
    }
}
