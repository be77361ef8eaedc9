package tech.torravel.walkfit.data.workout.repository

import kotlinx.collections.immutable.PersistentList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.common.models.workout.WorkoutBlockWithExercises
import tech.torravel.walkfit.data.workout.db.block.WorkoutBlockWithExercisesDatabaseView
import tech.torravel.walkfit.models.user.User

/**
 * Cold flow: each collect starts a new collection of the upstream and passes every list to a
 * WorkoutBlocksWithExerciseCollector bound to this user.
 */
internal class WorkoutBlocksWithExerciseFlow(
    private val upstream: Flow<List<WorkoutBlockWithExercisesDatabaseView>>,
    private val user: User
) : Flow<PersistentList<WorkoutBlockWithExercises>> {

    override suspend fun collect(collector: FlowCollector<PersistentList<WorkoutBlockWithExercises>>) {
        upstream.collect(WorkoutBlocksWithExerciseCollector(collector, user))
    }
}
