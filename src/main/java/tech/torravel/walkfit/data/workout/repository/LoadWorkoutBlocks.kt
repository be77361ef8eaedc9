/*
 * Fetches workout blocks for a content hash from the workout API and converts each one into a
 * WorkoutBlockDto, with its exercises as WorkoutBlockDto.Exercise entries. The list is returned
 * with the response's content hash.
 */
package tech.torravel.walkfit.data.workout.repository

import tech.torravel.walkfit.common.models.workout.enums.BlockType
import tech.torravel.walkfit.domain_impl.workout.model.dto.WorkoutBlockDto
import tech.torravel.walkfit.models.workout.content_hash.ContentHash

suspend fun WorkoutRepositoryImpl.loadWorkoutBlocks(hash: String): ContentHash<List<WorkoutBlockDto>> {
    val response = workoutApiService.fetchWorkoutBlocks(contentHash = hash)
    return ContentHash(
        data = response.data.map {
            // The fallback type is whichever BlockType is declared first, so reordering the enum
            // changes it. Exercises keep the server's order, and position is copied, not sorted
            // on. Missing step and calorie estimates become 0, so a 0 can mean unknown as well as
            // a real zero. Heart-rate bounds and the other fields pass through as sent.
            WorkoutBlockDto(
                id = it.id,
                // Unknown keys fall back to the first block type
                type = BlockType
                    .values()
                    .firstOrNull { value -> value.key == it.type } ?: BlockType.values()[0],
                internalName = it.internalName,
                exercises = ArrayList(it.exercises.map { exercise ->
                    WorkoutBlockDto.Exercise(
                        id = exercise.id,
                        pace = exercise.pace,
                        value = exercise.value,
                        valueType = exercise.valueType,
                        estimatedSteps = exercise.estimatedSteps ?: 0,
                        estimatedCalories = exercise.estimatedCalories ?: 0,
                        minHeartRate = exercise.minHeartRate,
                        maxHeartRate = exercise.maxHeartRate,
                        introDurationSeconds = exercise.introDurationSeconds,
                        position = exercise.position
                    )
                })
            )
        },
        meta = ContentHash.Meta(
            contentHash = response.meta.contentHash
        )
    )
}
