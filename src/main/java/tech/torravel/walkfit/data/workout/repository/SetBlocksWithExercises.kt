package tech.torravel.walkfit.data.workout.repository

import tech.torravel.walkfit.data.workout.db.block.WorkoutBlockEntity
import tech.torravel.walkfit.domain_impl.workout.model.dto.WorkoutBlockDto

internal suspend fun setBlocksWithExercises(
    repository: WorkoutRepositoryImpl,
    blocks: List<WorkoutBlockDto>
) {
    val entities = blocks.map { WorkoutBlockEntity(
        id = it.id,
        type = it.type.key,
        internalName = it.internalName
    ) }
    // Block exercises are saved only through the callback handed to setBlocksWithExercises, not directly here.
    repository.workoutBlockDao.setBlocksWithExercises(ArrayList(entities)) { saveBlockExercises(repository, blocks) }
}
