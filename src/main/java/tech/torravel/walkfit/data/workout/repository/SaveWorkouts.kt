/*
 * Saves workouts, then the join rows tying each workout to its blocks, through two DAO calls in
 * that order, each batch copied into an ArrayList.
 */
package tech.torravel.walkfit.data.workout.repository

import tech.torravel.walkfit.data.workout.db.workout.WorkoutEntity
import tech.torravel.walkfit.data.workout.db.workout_to_block.WorkoutToWorkoutBlockJoin
import tech.torravel.walkfit.domain_impl.workout.model.dto.WorkoutDto

internal suspend fun setWorkouts(
    repository: WorkoutRepositoryImpl,
    workouts: List<WorkoutDto>
) {
    // A null description is stored as an empty string, and preview goes into imageUrl.
    val entities = workouts.map { WorkoutEntity(
        id = it.id,
        name = it.name,
        description = it.description ?: "",
        type = it.type,
        activityType = it.activityType.key,
        imageUrl = it.preview ?: "",
        isAdditionalAudioEnabled = it.isRecommended
    ) }
    repository.workoutDao.setWorkouts(ArrayList(entities))
    // One join per block of each workout, carrying the block's own position; workouts with 3 and 2
    // blocks give 5 joins, and a workout without blocks adds none.
    val joins = workouts.flatMap { workout ->
        workout.blocks.map {
            WorkoutToWorkoutBlockJoin(
                workoutId = workout.id,
                blockId = it.blockId,
                position = it.position
            )
        }
    }
    repository.workoutToWorkoutBlockDao.setBlockJoins(ArrayList(joins))
}
