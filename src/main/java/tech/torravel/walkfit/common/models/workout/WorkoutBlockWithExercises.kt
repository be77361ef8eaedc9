/*
 * Groups the ordered exercises of one block within a workout, identified by workout and block ids,
 * together with the block's type and position.
 */
package tech.torravel.walkfit.common.models.workout

import kotlinx.collections.immutable.PersistentList
import tech.torravel.walkfit.common.models.workout.enums.BlockType

data class WorkoutBlockWithExercises(
    val position: Int,
    val workoutId: Long,
    val blockId: Long,
    val blockType: BlockType,
    val exercises: PersistentList<WorkoutExercise>
) {
    companion object
}
