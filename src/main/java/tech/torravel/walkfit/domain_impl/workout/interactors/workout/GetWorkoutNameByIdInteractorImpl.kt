/*
 * Looks up a workout's name by its id by delegating straight to the repository. The result is
 * nullable, so callers must handle the case where no name comes back.
 */
package tech.torravel.walkfit.domain_impl.workout.interactors.workout

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.domain.workout.interactors.workout.GetWorkoutNameByIdInteractor
import tech.torravel.walkfit.domain_impl.workout.repository.WorkoutRepository

@Bound
class GetWorkoutNameByIdInteractorImpl @Inject constructor(
    val repository: WorkoutRepository,
) : GetWorkoutNameByIdInteractor {

    override suspend operator fun invoke(workoutId: Long): String? {
        return repository.getWorkoutName(workoutId = workoutId)
    }
}
