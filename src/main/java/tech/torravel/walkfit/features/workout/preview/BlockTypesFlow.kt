/*
 * Exposes the block types of each emitted list of workout blocks as a flow, collecting the source
 * through a BlockTypesCollector that converts every emission.
 */
package tech.torravel.walkfit.features.workout.preview

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.common.models.workout.WorkoutBlockWithExercises
import tech.torravel.walkfit.common.models.workout.enums.BlockType

class BlockTypesFlow(
    private val source: Flow<List<WorkoutBlockWithExercises>>,
) : Flow<List<BlockType>> {

    override suspend fun collect(collector: FlowCollector<List<BlockType>>) {
        source.collect(BlockTypesCollector(collector))
    }
}
