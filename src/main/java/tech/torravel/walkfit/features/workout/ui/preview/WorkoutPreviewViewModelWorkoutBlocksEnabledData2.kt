/*
 * Combines the user's warm-up and cool-down switch values with the block types the workout
 * actually contains to produce WorkoutBlocksEnabledData.
 */
package tech.torravel.walkfit.features.workout.ui.preview

import tech.torravel.walkfit.common.models.workout.enums.BlockType
import tech.torravel.walkfit.features.workout.ui.preview.models.WorkoutBlocksEnabledData

internal fun workoutBlocksEnabledData(
    blockTypes: List<BlockType>,
    isCoolDownEnabled: Boolean,
    isWarmUpEnabled: Boolean
): WorkoutBlocksEnabledData {
    val isCoolDownAvailable = BlockType.COOL_DOWN in blockTypes
    val isWarmUpAvailable = BlockType.WARM_UP in blockTypes

    // A block's switch state is null when the workout has no such block
    val isActiveCoolDown = isCoolDownEnabled.takeIf { isCoolDownAvailable }
    val isActiveWarmUp = isWarmUpEnabled.takeIf { isWarmUpAvailable }

    // For example, blockTypes [WARM_UP] with both flags true gives isWarmUpEnabled true and
    // isCoolDownEnabled null. An empty list gives null for both, whatever the flags are.
    return WorkoutBlocksEnabledData(
        isWarmUpEnabled = isActiveWarmUp,
        isCoolDownEnabled = isActiveCoolDown
    )
}
