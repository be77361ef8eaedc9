/*
 * Looks up the exercise type for a numeric id by handing the id to the workout repository on the
 * IO dispatcher and returning its result unchanged, including null.
 */
package tech.torravel.walkfit.domain_impl.workout.interactors.workout

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tech.torravel.walkfit.common.models.workout.enums.ExerciseType
import tech.torravel.walkfit.domain.workout.interactors.workout.GetExerciseTypeByIdInteractor
import tech.torravel.walkfit.domain_impl.workout.repository.WorkoutRepository

@Bound
class GetExerciseTypeByIdInteractorImpl @Inject constructor(
    private val workoutRepository: WorkoutRepository,
) : GetExerciseTypeByIdInteractor {

    override suspend fun getExerciseTypeById(exerciseTypeId: Long): ExerciseType? =
        withContext(Dispatchers.IO) {
            // Wrapping the call in withContext(Dispatchers.IO) moves the repository work off the
            // caller's dispatcher, so callers can await this from the main thread.
            workoutRepository.loadWorkoutActivityType(exerciseTypeId)
        }
}
