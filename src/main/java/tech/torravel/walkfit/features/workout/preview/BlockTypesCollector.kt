/*
 * Emits, for each list of blocks, the list of their types in the same order with duplicates kept,
 * so an empty list gives an empty list.
 */
package tech.torravel.walkfit.features.workout.preview

import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.common.models.workout.WorkoutBlockWithExercises
import tech.torravel.walkfit.common.models.workout.enums.BlockType

class BlockTypesCollector(
    private val downstream: FlowCollector<List<BlockType>>,
) : FlowCollector<List<WorkoutBlockWithExercises>> {

    override suspend fun emit(value: List<WorkoutBlockWithExercises>) {
        downstream.emit(value.map { it.type })
    }
}
