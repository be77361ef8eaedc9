/*
 * Maps a stream of workout block lists into preview list items: each collection wraps the
 * downstream collector in a new WorkoutPreviewListCollector, which also receives the view model
 * and rebuilds the whole list for every emitted block list.
 */
package tech.torravel.walkfit.features.workout.preview

import kotlinx.collections.immutable.PersistentList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.common.models.workout.WorkoutBlockWithExercises
import tech.torravel.walkfit.features.workout.preview.models.WorkoutPreviewListItem

class WorkoutPreviewListFlow(
    private val source: Flow<List<WorkoutBlockWithExercises>>,
    private val viewModel: WorkoutPreviewViewModel,
) : Flow<PersistentList<WorkoutPreviewListItem>> {

    override suspend fun collect(collector: FlowCollector<PersistentList<WorkoutPreviewListItem>>) {
        source.collect(WorkoutPreviewListCollector(collector, viewModel))
    }
}
