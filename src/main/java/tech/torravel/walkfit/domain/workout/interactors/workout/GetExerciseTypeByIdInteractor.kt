package tech.torravel.walkfit.domain.workout.interactors.workout

import tech.torravel.walkfit.common.models.workout.enums.ExerciseType

/**
 * Offers a suspending lookup from a Long exercise type id to a nullable ExerciseType.
 */
interface GetExerciseTypeByIdInteractor {
    suspend fun getExerciseTypeById(exerciseTypeId: Long): ExerciseType?
}
