/*
 * Filters the workout blocks. Warm-up and cool-down blocks stay only when their flag in the
 * enabled data is set, and every other block type is always kept.
 */
package tech.torravel.walkfit.features.workout.preview

import kotlinx.collections.immutable.PersistentList
import tech.torravel.walkfit.common.models.workout.WorkoutBlockWithExercises
import tech.torravel.walkfit.common.models.workout.enums.BlockType
import tech.torravel.walkfit.features.workout.preview.models.WorkoutBlocksEnabledData

/**
 * Список включенных блоков тренировки
 */
internal suspend fun PersistentList<WorkoutBlockWithExercises>.enabledBlocks(
    enabledData: WorkoutBlocksEnabledData
) = filter { blockWithExercises ->
    when (blockWithExercises.type) {
        // The comparison with true keeps the block only when the flag is true.
        BlockType.WARM_UP -> enabledData.isWarmUpEnabled == true
        BlockType.COOL_DOWN -> enabledData.isCoolDownEnabled == true
        else -> true
    }
}
