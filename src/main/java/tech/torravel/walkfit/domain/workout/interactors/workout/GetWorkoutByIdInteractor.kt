package tech.torravel.walkfit.domain.workout.interactors.workout

import kotlinx.coroutines.flow.Flow
import tech.torravel.walkfit.models.workout.Workout

/**
 * Emits the stored workout with this id, and null while there is none.
 */
interface GetWorkoutByIdInteractor {
    operator fun invoke(workoutId: Long): Flow<Workout?>
}
