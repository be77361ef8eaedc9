/*
 * Exposes a single workout as a flow by delegating directly to the workout repository.
 */
package tech.torravel.walkfit.domain_impl.workout.interactors.workout

import it.czerwinski.android.hilt.annotations.Bound

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

import tech.torravel.walkfit.domain.workout.interactors.workout.GetWorkoutByIdInteractor
import tech.torravel.walkfit.domain_impl.workout.repository.WorkoutRepository
import tech.torravel.walkfit.models.workout.Workout

@Bound
class GetWorkoutByIdInteractorImpl @Inject constructor(
    private val workoutRepository: WorkoutRepository
) : GetWorkoutByIdInteractor {

    /**
     * Returns the repository flow unchanged, so collectors receive any null value it emits.
     */
    override operator fun invoke(workoutId: Long): Flow<Workout?> = workoutRepository.getWorkoutFlow(workoutId)
}
