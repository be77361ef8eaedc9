package tech.torravel.walkfit.domain.workout.interactors.workout

import kotlinx.collections.immutable.PersistentList
import kotlinx.coroutines.flow.Flow
import tech.torravel.walkfit.common.models.workout.WorkoutBlockWithExercises

/**
 * Declares an invoke that maps a workout id to a Flow of PersistentList from
 * kotlinx.collections.immutable, so collectors cannot change an emitted list in place.
 */
interface GetWorkoutBlocksWithExercisesFlowInteractor {
    operator fun invoke(workoutId: Long): Flow<PersistentList<WorkoutBlockWithExercises>>
}
