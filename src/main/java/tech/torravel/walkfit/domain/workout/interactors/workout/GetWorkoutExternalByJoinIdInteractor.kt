package tech.torravel.walkfit.domain.workout.interactors.workout

import kotlinx.coroutines.flow.Flow
import tech.torravel.walkfit.models.workout.WorkoutExternal

/**
 * Declares an invoke that maps a Long join id to a Flow of nullable WorkoutExternal.
 */
interface GetWorkoutExternalByJoinIdInteractor {
    operator fun invoke(joinId: Long): Flow<WorkoutExternal?>
}
