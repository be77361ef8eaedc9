/*
 * Fetches workouts for a content hash from the workout API and converts each one into a
 * WorkoutDto, with its blocks kept as blockId and position references. The list is returned with
 * the response's content hash.
 */
package tech.torravel.walkfit.data.workout.repository

import tech.torravel.walkfit.common.models.workout.enums.WorkoutActivityType
import tech.torravel.walkfit.domain_impl.workout.model.dto.WorkoutDto
import tech.torravel.walkfit.models.workout.content_hash.ContentHash

suspend fun WorkoutRepositoryImpl.loadWorkouts(hash: String): ContentHash<List<WorkoutDto>> {
    val response = workoutApiService.fetchWorkouts(contentHash = hash)
    return ContentHash(
        data = response.data.map {
            // The response's imageUrl becomes preview. A null activityType is looked up as an
            // empty key, and the fallback is whichever WorkoutActivityType is declared first, so
            // reordering that enum changes the default. Block references keep the server's order,
            // and position is not sorted on.
            WorkoutDto(
                id = it.id,
                name = it.name,
                type = it.type,
                preview = it.imageUrl,
                // Missing or unknown keys fall back to the first activity type
                activityType = (it.activityType ?: "")
                    .let { type -> WorkoutActivityType.values().firstOrNull { value -> value.key == type } }
                    ?: WorkoutActivityType.values()[0],
                description = it.description,
                // WorkoutDto carries the additional-audio default as isRecommended.
                isRecommended = it.isAdditionalAudioEnabled,
                blocks = it.blocks.mapTo(ArrayList()) { block ->
                    WorkoutDto.Block(
                        blockId = block.blockId,
                        position = block.position
                    )
                }
            )
        },
        meta = ContentHash.Meta(
            contentHash = response.meta.contentHash
        )
    )
}
