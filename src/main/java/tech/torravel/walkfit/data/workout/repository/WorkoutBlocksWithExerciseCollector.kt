/*
 * Turns each list of block rows from the database into one persistent list of domain blocks for a
 * single user and passes it to the wrapped collector, so every upstream emission gives exactly one
 * downstream emission.
 */
package tech.torravel.walkfit.data.workout.repository

import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.common.models.workout.WorkoutBlockWithExercises
import tech.torravel.walkfit.common.models.workout.enums.BlockType
import tech.torravel.walkfit.data.workout.db.block.WorkoutBlockWithExercisesDatabaseView
import tech.torravel.walkfit.data.workout.mapper.toWorkoutExercises
import tech.torravel.walkfit.models.user.User

/**
 * Keeps no state between emissions; each call rebuilds the list from the whole input.
 */
class WorkoutBlocksWithExerciseCollector(
    private val flow: FlowCollector<PersistentList<WorkoutBlockWithExercises>>,
    private val user: User,
) : FlowCollector<List<WorkoutBlockWithExercisesDatabaseView>> {

    override suspend fun emit(value: List<WorkoutBlockWithExercisesDatabaseView>) {
        // Each block's exercises are numbered from the count held by blocks already accepted, so a
        // first block of 3 exercises makes the second start at 3. An empty input emits an empty
        // list.
        flow.emit(
            value.fold(
                initial = persistentListOf<WorkoutBlockWithExercises>().builder(),
                operation = { acc, workoutBlockWithExercisesEntity ->
                    val startIndex = acc.sumOf { it.exercises.size }
                    val exercises = workoutBlockWithExercisesEntity.toWorkoutExercises(
                        user = user,
                        startPosition = startIndex,
                    )

                    if (exercises.isNotEmpty()) {
                        // Blocks that map to no exercises are dropped and do not move the next
                        // block's start position.
                        acc.add(
                            WorkoutBlockWithExercises(
                                position = workoutBlockWithExercisesEntity.position,
                                workoutId = workoutBlockWithExercisesEntity.workoutId,
                                blockId = workoutBlockWithExercisesEntity.block.id,
                                blockType = BlockType.values().firstOrNull {
                                    // A type key that no BlockType has falls back to the first
                                    // declared constant.
                                    it.key == workoutBlockWithExercisesEntity.block.type
                                } ?: BlockType.values()[0],
                                exercises = exercises,
                            ),
                        )
                    }
                    acc
                },
            ).build(),
        )
    }
}
