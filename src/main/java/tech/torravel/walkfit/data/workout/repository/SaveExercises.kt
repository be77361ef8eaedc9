/*
 * Maps exercise DTOs one-to-one, in list order, onto exercise entities and writes the whole batch
 * through the exercise DAO in one call.
 */
package tech.torravel.walkfit.data.workout.repository

import tech.torravel.walkfit.data.workout.db.exercise.WorkoutExerciseEntity
import tech.torravel.walkfit.domain_impl.workout.model.dto.ExerciseDto

/**
 * Apart from type, which is stored by its key, each field is copied across unchanged from the DTO.
 */
internal suspend fun setExercises(
    repository: WorkoutRepositoryImpl,
    exercises: List<ExerciseDto>
) {
    // A null exercise type is stored as an empty string.
    repository.workoutExerciseDao.setExercises(ArrayList(
        exercises.map { WorkoutExerciseEntity(
            id = it.id,
            name = it.name,
            description = it.description,
            videoUrl = it.videoUrl,
            preview = it.preview,
            audioDescriptionUrl = it.audioDescriptionUrl,
            audioNameUrl = it.audioNameUrl,
            basePace = it.basePace,
            mets = it.mets,
            type = it.type?.key ?: ""
        ) })
    )
}
