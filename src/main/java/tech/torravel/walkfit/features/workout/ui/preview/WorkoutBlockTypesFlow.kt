/*
 * A flow of block types built from a flow of workout blocks. Collecting it collects the source and
 * maps each emission through BlockTypesCollector.
 */
package tech.torravel.walkfit.features.workout.ui.preview

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.common.models.workout.WorkoutBlockWithExercises
import tech.torravel.walkfit.common.models.workout.enums.BlockType

class WorkoutBlockTypesFlow(
    private val source: Flow<List<WorkoutBlockWithExercises>>,
) : Flow<List<BlockType>> {

    override suspend fun collect(collector: FlowCollector<List<BlockType>>) {
        source.collect(BlockTypesCollector(collector))
    }
}
