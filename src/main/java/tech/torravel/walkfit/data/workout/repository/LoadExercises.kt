/*
 * Fetches the exercises for a content hash from the workout API and converts each response item
 * into an ExerciseDto, returning them together with the content hash that the response carries.
 */
package tech.torravel.walkfit.data.workout.repository

import tech.torravel.walkfit.common.models.workout.enums.ExerciseType
import tech.torravel.walkfit.domain_impl.workout.model.dto.ExerciseDto
import tech.torravel.walkfit.models.workout.content_hash.ContentHash

suspend fun WorkoutRepositoryImpl.loadExercises(hash: String): ContentHash<List<ExerciseDto>> {
    val response = workoutApiService.fetchWorkoutExercises(hash)
    return ContentHash(
        data = response.data.map {
            // Fields are copied one to one. A type key that matches no ExerciseType key gives a
            // null type rather than a default.
            ExerciseDto(
                id = it.id,
                name = it.name,
                description = it.description,
                videoUrl = it.videoUrl,
                preview = it.preview,
                audioDescriptionUrl = it.audioDescriptionUrl,
                audioNameUrl = it.audioNameUrl,
                basePace = it.basePace,
                mets = it.mets,
                type = it.type
                    .let { type -> ExerciseType.values().firstOrNull { value -> value.key == type } }
            )
        },
        meta = ContentHash.Meta(
            contentHash = response.meta.contentHash
        )
    )
}
