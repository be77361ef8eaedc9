/*
 * Streams a workout's blocks with their exercises for the current user. Each user switches, via
 * flatMapLatest, to a new repository query for the given workout id, so the list depends on both
 * the user and the id.
 */
package tech.torravel.walkfit.domain_impl.workout.interactors.workout

import it.czerwinski.android.hilt.annotations.Bound

import javax.inject.Inject

import kotlinx.collections.immutable.PersistentList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest

import tech.torravel.walkfit.common.models.workout.WorkoutBlockWithExercises
import tech.torravel.walkfit.domain.workout.interactors.workout.GetWorkoutBlocksWithExercisesFlowInteractor
import tech.torravel.walkfit.domain_impl.user.interactors.GetUserFlowInteractorImpl
import tech.torravel.walkfit.domain_impl.workout.repository.WorkoutRepository

/**
 * Null users are dropped, so no blocks are emitted until a user exists. Each new user cancels the
 * query started for the previous one.
 */
@Bound
class GetWorkoutBlocksWithExercisesFlowInteractorImpl @Inject constructor(
    private val repository: WorkoutRepository,
    private val getUserFlowInteractor: GetUserFlowInteractorImpl
) : GetWorkoutBlocksWithExercisesFlowInteractor {

    // Re-reads the workout blocks whenever the user changes
    override operator fun invoke(workoutId: Long): Flow<PersistentList<WorkoutBlockWithExercises>> =
        getUserFlowInteractor().filterNotNull().flatMapLatest { user ->
            repository.getWorkoutBlocksWithExerciseFlow(workoutId, user)
        }
}
