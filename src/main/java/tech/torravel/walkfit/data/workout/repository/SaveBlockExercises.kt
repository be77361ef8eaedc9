/*
 * Turns the exercises nested inside each workout block into block-exercise entities and writes
 * them through the block-exercise DAO in a single call, so one list covers every block passed in.
 */
package tech.torravel.walkfit.data.workout.repository

import tech.torravel.walkfit.data.workout.db.block_exercise.WorkoutBlockExerciseEntity
import tech.torravel.walkfit.domain_impl.workout.model.dto.WorkoutBlockDto

internal suspend fun saveBlockExercises(
    repository: WorkoutRepositoryImpl,
    blocks: List<WorkoutBlockDto>
) {
    repository.workoutBlockExerciseDao.setExercises(
        ArrayList(buildList {
            // Rows come out grouped by block in input order; blocks with no exercises add nothing,
            // and an empty block list sends an empty list.
            blocks.forEach { block ->
                block.exercises.forEach {
                    add(WorkoutBlockExerciseEntity(
                        id = it.id,
                        blockId = block.id,
                        position = it.position,
                        pace = it.pace,
                        value = it.value,
                        valueType = it.valueType,
                        minHeartRate = it.minHeartRate,
                        maxHeartRate = it.maxHeartRate,
                        introDurationSeconds = it.introDurationSeconds,
                        estimatedSteps = it.estimatedSteps,
                        estimatedCalories = it.estimatedCalories
                    ))
                }
            }
        })
    )
}
